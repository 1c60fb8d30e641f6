/*
 * Displays a read-only list of cargo specifications passed in the launching intent under
 * KEY_GOODS_SPEC, under a title bar whose back action finishes the activity. Pull-to-refresh and
 * load-more are both switched off, as no request is made and the whole list arrives with the
 * intent.
 */
package cn.selsalia.jsydriverclient.order

import android.os.Bundle
import android.view.View
import cn.selsalia.baselibrary.base.BaseActivity
import cn.selsalia.jsydriverclient.KEY_GOODS_SPEC
import cn.selsalia.jsydriverclient.databinding.LayoutCommonListWithTitleBinding
import cn.selsalia.jsydriverclient.order.adapter.GoodsSpecListAdapter
import cn.selsalia.jsydriverclient.order.bean.CargoSpecification

/**
 * Des:货物规格页
 */
class GoodsSpecActivity : BaseActivity<LayoutCommonListWithTitleBinding>() {
    private val mAdapter by lazy { GoodsSpecListAdapter() }

    override fun getStatusBarPlaceHolder(): View {
        return binding.titleView.placeHolderView
    }

    override fun initView(savedInstanceState: Bundle?) {
        val list = intent.getSerializableExtra(KEY_GOODS_SPEC)
        binding.apply {
            // Only the List type is checked here, not the element type
            @Suppress("UNCHECKED_CAST")
            val goodsList = list as? List<CargoSpecification>
            titleView.setTitleName("货物规格")
            srlRefresh.setEnableLoadMore(false)
            srlRefresh.setEnableRefresh(false)
            rvList.adapter = mAdapter
            mAdapter.setList(goodsList)
        }
        setViewListeners()
    }

    private fun setViewListeners() {
        binding.apply {
            titleView.setTitleBackListener { finish() }
        }
    }

}
