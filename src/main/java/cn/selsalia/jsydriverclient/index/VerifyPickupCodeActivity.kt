/*
 * Lets the user type a pickup code, has OrderViewModel check it, and on success opens the pickup
 * screen with the order id that the check returns. A text watcher copies the field into
 * mPickupCode, and submit sends that code to the view model only when it is not empty. An observer
 * on checkPickupCodeResult passes the value from the handleResult block to enterOrderDetail. When
 * the pickup screen reports RESULT_OK, this screen reports RESULT_OK too and closes; other results
 * leave it open for another code.
 */
package cn.selsalia.jsydriverclient.index

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import cn.selsalia.baselibrary.base.BaseActivity
import cn.selsalia.baselibrary.net.handleResult
import cn.selsalia.baselibrary.utils.registerActivityResult
import cn.selsalia.baselibrary.utils.showShortToast
import cn.selsalia.jsydriverclient.KEY_ORDER_ID
import cn.selsalia.jsydriverclient.databinding.ActivityPickupCodeBinding
import cn.selsalia.jsydriverclient.order.OrderViewModel

class VerifyPickupCodeActivity : BaseActivity<ActivityPickupCodeBinding>() {

  private lateinit var mViewModel: OrderViewModel

  /**
   * Holds the latest text of the code field; an empty string means nothing has been typed.
   */
  private var mPickupCode = ""

  private val mPickupLauncher = registerActivityResult {
    if (it.resultCode == Activity.RESULT_OK) {//判断结果
      setResult(Activity.RESULT_OK)
      finish()
    }
  }

  override fun getStatusBarPlaceHolder(): View? {
    return binding.titleView.placeHolderView
  }

  override fun initView(savedInstanceState: Bundle?) {
    mViewModel = getViewModel(OrderViewModel::class.java)
    setViewListeners()
    observeData()
  }

  private fun setViewListeners() {
    binding.let {
      it.titleView.setTitleBackListener { finish() }
      it.etCode.addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int,
                                       count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int,
                                   before: Int, count: Int) {

        }

        // Only this callback is used; it keeps mPickupCode in step, so submit never reads the
        // view.
        override fun afterTextChanged(s: Editable?) {
          mPickupCode = s.toString()
        }
      })
      it.btnSubmit.setOnClickListener { checkPickupCode() }
    }
  }

  private fun checkPickupCode() {
    // An empty code only prompts the user, and no check is sent; whitespace alone passes this
    // test.
    if (mPickupCode.isEmpty()) {
      showShortToast("请输入取货码")
      return
    }

    mViewModel.checkPickupCode(mPickupCode)
  }

  private fun observeData() {
    // Tied to this activity's lifecycle; the value that handleResult hands to its block is used as
    // the order id.
    mViewModel.checkPickupCodeResult.observe(this) { result ->
      result.handleResult {
        enterOrderDetail(it)
      }
    }
  }

  fun enterOrderDetail(orderId: String) {
    val intent = Intent(this, PickUpGoodsActivity::class.java)
    intent.putExtra(KEY_ORDER_ID, orderId)
    mPickupLauncher.launch(intent)
  }
}
