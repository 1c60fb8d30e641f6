/*
 * Searches orders by a code and lets the driver either sign a result or report a transport node
 * for it. The query starts from the intent's order code and is kept in mContent by a text watcher.
 * loadData sends the trimmed query to the view model, and the observers either fill the adapter or
 * show an empty view. Signing opens SignActivity through mLauncher. Reporting transport saves the
 * row's customer order number and starts location, and the location callback uploads that number
 * with an area string; a successful upload reloads the search.
 */
package cn.selsalia.jsydriverclient.order

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import cn.selsalia.baselibrary.base.BaseActivity
import cn.selsalia.baselibrary.net.handleResult
import cn.selsalia.baselibrary.utils.registerActivityResult
import cn.selsalia.baselibrary.utils.showEmptyView
import cn.selsalia.baselibrary.utils.showShortToast
import cn.selsalia.baselibrary.view.TitleView
import cn.selsalia.jsydriverclient.KEY_ORDER_CODE
import cn.selsalia.jsydriverclient.KEY_ORDER_ID
import cn.selsalia.jsydriverclient.R
import cn.selsalia.jsydriverclient.databinding.ActivityCfSearchBinding
import cn.selsalia.jsydriverclient.order.bean.OrderInfo
import cn.selsalia.jsydriverclient.order.bean.UploadNodeBody
import cn.selsalia.jsydriverclient.order.sign.SignActivity
import cn.selsalia.jsydriverclient.utils.LocationUtil
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import java.lang.ref.WeakReference

class CFSearchActivity : BaseActivity<ActivityCfSearchBinding>(), OnItemChildClickListener {
    private lateinit var mViewModel: OrderViewModel
    /**
     * Reloads the search only when the launched screen returns RESULT_OK; any other result leaves
     * the current rows as they are.
     */
    private val mLauncher: ActivityResultLauncher<Intent> = registerActivityResult(this) {
        if (it.resultCode == Activity.RESULT_OK) {
            loadData()
        }
    }
    private var mContent: String? = null
    /**
     * Set on a transport tap and read later in uploadNode, after the location callback fires.
     */
    private var mTransportNumber: String? = null
    private var mapLocation: AMapLocation? = null
    override fun getTitleView(): TitleView
        = binding.titleView

    override fun getStatusBarPlaceHolder(): View? {
        return binding.titleView.placeHolderView
    }

    /**
     * Lazy, so the adapter and its child-click listener are created on first use in initView.
     */
    private val mAdapter by lazy {
        val adapter = CFOrderSearchAdapter()
        adapter.setOnItemChildClickListener(this)
        adapter
    }

    override fun initView(savedInstanceState: Bundle?) {
        mContent = intent.getStringExtra(KEY_ORDER_CODE)
        mViewModel = getViewModel(OrderViewModel::class.java)
        binding.rvList.adapter = mAdapter
        // The text is set before the watcher is attached in setViewListeners, so this does not
        // overwrite mContent; a missing extra leaves it null rather than "".
        binding.editSearch.setText(mContent ?: "")
        setViewListeners()
        observeData()
        // Searches at once only if an order code came with the intent.
        loadData()
    }

    private fun setViewListeners() {
        binding.titleView.setTitleBackListener { finish() }
        binding.editSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Typing only updates the query; a search runs when ivSearch is tapped.
                mContent = s.toString()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

        })
        binding.ivSearch.setOnClickListener {
            loadData()
        }
    }

    private fun loadData() {
        // The emptiness check runs on the untrimmed text, so "  A12 " sends "A12", while a query
        // of only spaces passes the check and is sent as "".
        if (!mContent.isNullOrEmpty()) mViewModel.getCFOrderSearchResult(mContent?.trim() ?: "")
    }

    private fun observeData() {
        mViewModel.cfOrderSearchResult.observe(this) { result ->
            result.handleResult {
                if (it.isEmpty()) {
                    mAdapter.showEmptyView(this, "暂无订单")
                } else {
                    mAdapter.setList(it)
                }
            }
        }
        mViewModel.uploadNodeResult.observe(this) { result ->
            result.handleResult {
                // Reloads after a successful upload so the rows show the new node state.
                loadData()
                showShortToast("操作成功")
            }
        }
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The cast assumes every adapter item is an OrderInfo.
        val info = adapter.getItem(position) as OrderInfo
        when (view.id) {
            R.id.btn_sign -> {
                val intent = Intent(this, SignActivity::class.java)
                intent.putExtra(KEY_ORDER_ID, info.id)
                mLauncher.launch(intent)
            }
            R.id.btn_transport -> {
                // The upload sends the tapped row's customer order number.
                mTransportNumber = info.customInfo?.customOrderNumber
                // Nothing is uploaded here; uploadNode runs from the location callback.
                startLocation()
            }
            else -> {}
        }
    }

    private fun startLocation() {
        // Each transport tap builds a new AMapLocationClient and passes it in a WeakReference.
        LocationUtil.initLocation(
            this,
            supportFragmentManager,
            this,
            WeakReference(AMapLocationClient(this))
        ) { location: AMapLocation? ->
            mapLocation = location
            uploadNode()
        }
        LocationUtil.startLocation()
    }

    private fun uploadNode() {
        // Checked before the location, so a missing order number shows a toast even when a
        // location is present.
        if (mTransportNumber.isNullOrEmpty()) {
            showShortToast("客户单号纬空")
            return
        }
        // With a null location the block is skipped, and nothing is sent or shown.
        mapLocation?.apply {
            // Province "A", city "B" and district "C" give "ABC"; when all three are empty the
            // result is empty and the retry toast is shown.
            val cargoLocation = "$province$city$district"
            if (cargoLocation.isEmpty()) {
                showShortToast("定位失败请重试")
                return
            }
            val body = UploadNodeBody(mTransportNumber, cargoLocation)
            mViewModel.uploadCFNode(body)
        }
    }
}
