/*
 * Collects a reason for refusing one order and sends it through OrderViewModel. initView reads the
 * order from the intent before listeners can use it. The text watcher keeps mContent and the
 * character counter current, and submit is blocked while the reason is empty. refuseAcceptOrders
 * maps the order's progress to a status code, and observeData closes the screen with RESULT_OK
 * once the view model reports success.
 */
package cn.selsalia.jsydriverclient.order

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher

import cn.selsalia.baselibrary.base.BaseActivity
import cn.selsalia.baselibrary.net.handleResult
import cn.selsalia.baselibrary.utils.showShortToast
import cn.selsalia.jsydriverclient.KEY_ORDER_INFO
import cn.selsalia.jsydriverclient.KEY_ORDER_REJECT
import cn.selsalia.jsydriverclient.databinding.ActivityOrderRejectBinding
import cn.selsalia.jsydriverclient.order.bean.OrderInfo

/*
 * 订单拒收页面
 */
class OrderRejectionActivity : BaseActivity<ActivityOrderRejectBinding>() {

    override fun isInitImmersionBar() = true

    override fun getStatusBarPlaceHolder() = binding.titleView.placeHolderView

    private lateinit var mOrderInfo: OrderInfo

    /**
     * Starts empty, so submit is refused until the user types something.
     */
    private var mContent: String = ""

    private lateinit var mViewModel: OrderViewModel

    override fun initView(savedInstanceState: Bundle?) {
        // Callers must pass an OrderInfo under KEY_ORDER_INFO. Otherwise this cast throws and
        // the screen never opens.
        mOrderInfo = intent.getSerializableExtra(KEY_ORDER_INFO) as OrderInfo
        mViewModel = getViewModel(OrderViewModel::class.java)

        setViewListeners()
        observeData()
    }

    private fun setViewListeners() {
        with(binding) {
            titleView.setTitleBackListener { finish() }
            etContent.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    mContent = s.toString()
                    // The counter only displays the length, for example "12/100"; this code does
                    // not cap the input.
                    tvNum.text = "${s.toString().length}/100"
                }
            })

            btnSubmit.setOnClickListener {
                // isEmpty() lets a reason made only of spaces through.
                if (mContent.isEmpty()) {
                    showShortToast("请输入原因")
                    return@setOnClickListener
                }

                refuseAcceptOrders()
            }
        }
    }

    /*
     * 拒绝接单
     */
    private fun refuseAcceptOrders() {
        // Progress 303 (pickup driver assigned, waiting to accept) gives 3 and 502 (delivery
        // driver waiting to accept) gives 4. Any other value, or a null status, gives -1.
        val status = when (mOrderInfo.status?.progress) {
            303 -> 3
            502 -> 4
            else -> -1
        }
        // An order with no id is sent with an empty string.
        mViewModel.refuseAcceptOrders(mOrderInfo.id ?: "", mContent, status)
    }

    private fun observeData() {
        // The observer is bound to this activity's lifecycle, so results only arrive while the
        // screen is active.
        mViewModel.rejectionResult.observe(this) { result ->
            result.handleResult { success ->
                if (success) {
                    showShortToast("拒绝接单成功")
                    // The caller only sees KEY_ORDER_REJECT on success. On failure the screen
                    // stays open.
                    setResult(RESULT_OK, intent.putExtra(KEY_ORDER_REJECT, true))
                    finish()
                }
            }
        }
    }
}
