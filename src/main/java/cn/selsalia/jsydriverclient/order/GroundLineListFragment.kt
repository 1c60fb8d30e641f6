/*
 * Pages through the driver's lines, twenty per request, in a pull-to-refresh list and opens the
 * detail screen for a tapped line. Refresh resets mCurrentPage to 1 before requesting, while
 * load-more requests the current page. Each response ends whichever refresh or load animation is
 * running, then either shows the empty view or merges the page and advances mCurrentPage, so the
 * page number moves forward only after a response with a nonzero total.
 */
package cn.selsalia.jsydriverclient.order

import android.content.Intent
import android.view.View
import cn.selsalia.baselibrary.base.BaseFragment
import cn.selsalia.baselibrary.net.handleNullableResult
import cn.selsalia.baselibrary.net.handleResult
import cn.selsalia.baselibrary.utils.showEmptyView
import cn.selsalia.jsydriverclient.KEY_DRIVER_LINE_INFO
import cn.selsalia.jsydriverclient.databinding.FragmentGroundLineListBinding
import cn.selsalia.jsydriverclient.order.adapter.GroundLineAdapter
import cn.selsalia.jsydriverclient.order.bean.DriverLineInfo
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.scwang.smart.refresh.layout.constant.RefreshState

class GroundLineListFragment : BaseFragment<FragmentGroundLineListBinding>(),
    OnItemClickListener {

    private lateinit var mViewModel: OrderViewModel
    /**
     * Internal and reset by resetPage, so code elsewhere in the module can restart paging before
     * calling requestData.
     */
    internal var mCurrentPage = 1
    private var mPageSize = 20

    private val mAdapter by lazy {
        GroundLineAdapter().apply {
            setOnItemClickListener(this@GroundLineListFragment)
        }
    }

    override fun initView() {
        mViewModel = getFragmentViewModel(OrderViewModel::class.java)
        binding.rvList.adapter = mAdapter
        setViewListeners()
        observeData()
    }

    fun resetPage() {
        mCurrentPage = 1
    }

    override fun requestData() {
        mViewModel.getDriverLineInfoPage(mCurrentPage, mPageSize)
    }

    private fun setViewListeners() {
        binding.apply {
            srlRefresh.setOnRefreshListener {
                resetPage()
                requestData()
            }
            srlRefresh.setOnLoadMoreListener {
                requestData()
            }
        }
    }

    //数据
    private fun observeData() {
        mViewModel.driverLineResponse.observe(this) { result ->
            result.handleNullableResult {
                // Finishes only the animation that is running; in any other state the layout is
                // left as is.
                when (binding.srlRefresh.state) {
                    RefreshState.Refreshing -> {
                        binding.srlRefresh.finishRefresh()
                    }
                    RefreshState.Loading -> {
                        binding.srlRefresh.finishLoadMore()
                    }
                    else -> {
                    }
                }
                result.handleResult {
                    if (it.total == 0) {
                        mAdapter.showEmptyView(requireContext(), "暂无订单信息")
                        binding.srlRefresh.setNoMoreData(true)
                    } else {
                        // Page 1 starts a fresh list, so a refresh replaces the old rows; later
                        // pages append to the adapter's current data.
                        val list =
                            if (mCurrentPage > 1) mAdapter.data else ArrayList<DriverLineInfo>()
                        list.addAll(it.list ?: emptyList())
                        // Load-more stops once the loaded rows reach total, e.g. with total 45,
                        // pages of 20, 20 and 5 leave 45 rows.
                        binding.srlRefresh.setNoMoreData(list.size >= it.total)
                        mAdapter.setList(list)
                        mCurrentPage++
                    }
                }
            }
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Passes the tapped line as a serializable extra under the key the detail screen reads.
        val info = adapter.getItem(position) as DriverLineInfo
        Intent(requireContext(), GroundLineDetailActivity::class.java).apply {
            putExtra(KEY_DRIVER_LINE_INFO, info)
            startActivity(this)
        }
    }

}
