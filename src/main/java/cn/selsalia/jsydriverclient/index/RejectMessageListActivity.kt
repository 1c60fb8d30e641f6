/*
 * Shows a paged list of messages loaded through IndexViewModel, with pull-to-refresh, load-more,
 * and a confirm button on each row that marks that message as read. initView obtains the view
 * model, attaches the adapter, wires the listeners, subscribes to both LiveData results and
 * requests the first page. Each page response ends whichever refresh or load gesture is active,
 * then either replaces the rows or appends to them. mCurrentPage is the shared paging state: a
 * refresh resets it, and only a full page advances it. A confirm click stores the row and item,
 * flags the item as read and sends it; a successful update redraws that row.
 */
package cn.selsalia.jsydriverclient.index

import android.os.Bundle
import android.view.View

import cn.selsalia.baselibrary.base.BaseActivity
import cn.selsalia.baselibrary.net.handleResult
import cn.selsalia.baselibrary.utils.showEmptyView
import cn.selsalia.jsydriverclient.R
import cn.selsalia.jsydriverclient.databinding.ActivityRejectMessageListBinding
import cn.selsalia.jsydriverclient.index.message.MessageInfo
import cn.selsalia.jsydriverclient.index.message.MessageRequestBody

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.scwang.smart.refresh.layout.constant.RefreshState

/**
 * 驳回记录
 *
 */
class RejectMessageListActivity : BaseActivity<ActivityRejectMessageListBinding>(), OnItemChildClickListener {

    private val isInitImmersionBar = true
    private lateinit var mViewModel: IndexViewModel

    /**
     * Next page to request; it starts at 1.
     */
    private var mCurrentPage = 1
    private var mPageSize = 10
    /**
     * One request body is reused, and loadData overwrites its paging fields before every call.
     */
    private val mMessageBody = MessageRequestBody()

    /**
     * Set together on each child click and read later by the update observer, so they always refer
     * to the most recently tapped row.
     */
    private var mCurrentMessage: MessageInfo? = null
    private var mCurrentMessagePosition = -1

    override fun isInitImmersionBar(): Boolean {
        return isInitImmersionBar
    }

    override fun getStatusBarPlaceHolder(): View {
        return binding.titleView.getPlaceHolderView()
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Must be assigned before observeData and loadData, which both use it.
        mViewModel = getViewModel(IndexViewModel::class.java)
        binding.rvList.adapter = mAdapter

        setViewListeners()
        observeData()
        loadData()
    }

    private fun setViewListeners() {
        binding.run {
            titleView.setTitleBackListener {
                finish()
            }

            srlRefresh.setOnRefreshListener {
                // Back to page 1 so the response replaces the list instead of appending to it.
                resetPage()
                loadData()
            }

            srlRefresh.setOnLoadMoreListener {
                loadData()
            }
        }
    }

    private fun resetPage() {
        mCurrentPage = 1
    }

    private fun loadData() {
        // For example, after a full first page mCurrentPage is 2, so this requests page 2 with
        // size 10.
        mMessageBody.pageNo = mCurrentPage
        mMessageBody.pageSize = mPageSize
        mViewModel.listMessages(mMessageBody)
    }

    private fun updateMessage() {
        val message = mCurrentMessage ?: return
        // Changes the object the adapter already holds, so redrawing its position is enough to
        // show it as read.
        message.read = true
        mViewModel.updateMessage(message)
    }

    private fun observeData() {
        mViewModel.messageResponse.observe(this) { result ->
            when (binding.srlRefresh.state) {
                RefreshState.Refreshing -> binding.srlRefresh.finishRefresh()
                RefreshState.Loading -> binding.srlRefresh.finishLoadMore()
                else -> {}
            }
            result.handleResult {
                val data = mutableListOf<MessageInfo>()
                val messageList = it.list
                // A null or empty list stops further loading and shows the empty view.
                if (messageList.isNullOrEmpty()) {
                    // 没有更多数据了
                    binding.srlRefresh.setNoMoreData(true)
                    mAdapter.showEmptyView(this, "暂无消息")
                } else {
                    // Beyond page 1 the current rows come first, then the new page; page 1
                    // replaces them.
                    if (mCurrentPage > 1) {
                        // 不是第一页，把之前的数据也加到队列里
                        data.addAll(mAdapter.data)
                    }
                    data.addAll(messageList)
                    // With a page size of 10, 10 items move the page to the next number; 7 items
                    // mean the end was reached and the page number stays.
                    if (messageList.size < mPageSize) {
                        // 没有更多数据了
                        binding.srlRefresh.setNoMoreData(true)
                    } else {
                        // 还有更多
                        mCurrentPage++
                    }

                    mAdapter.setList(data)
                }
            }
        }

        mViewModel.updateMessageResult.observe(this) {
            it.handleResult {
                // Redraws the position stored at click time, which now renders as read.
                if (it) {
                    // 更新成功
                    mAdapter.notifyItemChanged(mCurrentMessagePosition)
                }
            }
        }
    }

    private val mAdapter: RejectMessageListAdapter by lazy {
        val adapter = RejectMessageListAdapter()
        adapter.setOnItemChildClickListener(this)
        adapter
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        mCurrentMessagePosition = position
        // The adapter holds MessageInfo items, so this cast matches its data.
        mCurrentMessage = adapter.getItem(position) as MessageInfo
        // Only the confirm button sends an update; other child views just record the selection.
        when (view.id) {
            R.id.tv_confirm -> {
                updateMessage()
            }
        }
    }
}
