/*
 * Collects order filter criteria from a panel and reports them through three listener lambdas.
 * Text inputs are read only when the filter button is pressed. Area codes and dates are stored in
 * fields as soon as the area dialog or the date picker returns them. The reset button and
 * resetDataAndView clear both the views and those fields. The area dialog turns
 * CommonViewModel.areaTree into a tree of nodes whose children are built on demand. It walks that
 * tree one level at a time, with a tab row for jumping back to an earlier level.
 */
package cn.selsalia.jsydriverclient.view

import android.app.DatePickerDialog
import android.app.Dialog
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import androidx.recyclerview.widget.RecyclerView
import cn.selsalia.baselibrary.base.JsBaseQuickAdapter
import cn.selsalia.baselibrary.view.ItemInformationView
import cn.selsalia.jsydriverclient.R
import cn.selsalia.jsydriverclient.common.CommonViewModel
import cn.selsalia.jsydriverclient.databinding.ItemAddressTabBinding
import cn.selsalia.jsydriverclient.index.adapter.AddressAdapter
import cn.selsalia.jsydriverclient.index.bean.AddressInfo
import cn.selsalia.jsydriverclient.index.bean.OrderFilterParam
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import java.util.Calendar

/**
 * 订单筛选: sender/receiver name, mobile, area (picked from the stored region tree) and address,
 * and a creation date range. 筛选 hands the values over as an OrderFilterParam.
 */
class OrderFilterGroupView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /**
     * Each stays null until its setter is called, and until then the matching click is silently
     * ignored.
     */
    private var mCancelListener: (() -> Unit)? = null
    private var mResetListener: (() -> Unit)? = null
    private var mFilterListener: ((OrderFilterParam) -> Unit)? = null

    private val itemSendName: ItemInformationView
    private val itemSendMobile: ItemInformationView
    private val itemSendAddress: ItemInformationView
    private val tvSendArea: TextView
    private val itemReceiveName: ItemInformationView
    private val itemReceiveMobile: ItemInformationView
    private val itemReceiveAddress: ItemInformationView
    private val tvReceiveArea: TextView
    private val tvStartTime: TextView
    private val tvEndTime: TextView

    /**
     * These are kept apart from the visible text because the area TextViews show joined names,
     * while the filter needs the code of the last node picked. Null means no area has been picked.
     */
    private var mSendAreaCode: String? = null
    private var mReceiveAreaCode: String? = null
    /**
     * These hold yyyy-MM-dd from pickDate, or null when unset. Start and end are set
     * independently, so either may be present without the other.
     */
    private var mStartDate: String? = null
    private var mEndDate: String? = null

    init {
        orientation = VERTICAL
        // Because attachToRoot is true, the layout's views become children of this LinearLayout,
        // which lets the findViewById calls below run on this view directly.
        LayoutInflater.from(context).inflate(R.layout.layout_order_filter_group, this, true)
        itemSendName = findViewById(R.id.item_send_name)
        itemSendMobile = findViewById(R.id.item_send_mobile)
        itemSendAddress = findViewById(R.id.item_send_address)
        tvSendArea = findViewById(R.id.item_send_area)
        itemReceiveName = findViewById(R.id.item_receive_name)
        itemReceiveMobile = findViewById(R.id.item_receive_mobile)
        itemReceiveAddress = findViewById(R.id.item_receive_addrss)
        tvReceiveArea = findViewById(R.id.item_receive_area)
        tvStartTime = findViewById(R.id.tv_start_time)
        tvEndTime = findViewById(R.id.tv_end_time)

        tvSendArea.setOnClickListener {
            // The name and the code are set in the same callback, so the shown text and the stored
            // code always change together.
            showAreaDialog { name, code ->
                tvSendArea.text = name
                mSendAreaCode = code
            }
        }
        tvReceiveArea.setOnClickListener {
            showAreaDialog { name, code ->
                tvReceiveArea.text = name
                mReceiveAreaCode = code
            }
        }
        tvStartTime.setOnClickListener {
            pickDate {
                mStartDate = it
                tvStartTime.text = it
            }
        }
        tvEndTime.setOnClickListener {
            pickDate {
                mEndDate = it
                tvEndTime.text = it
            }
        }
        // This clears only the date range. The picked areas and the text inputs are kept.
        findViewById<View>(R.id.iv_cancel_date).setOnClickListener {
            mStartDate = null
            mEndDate = null
            tvStartTime.text = ""
            tvEndTime.text = ""
        }
        findViewById<View>(R.id.btn_reset).setOnClickListener {
            // The view is cleared before the listener runs, so the listener already sees empty
            // inputs.
            resetDataAndView()
            mResetListener?.invoke()
        }
        findViewById<View>(R.id.btn_filter).setOnClickListener {
            // ifEmpty turns blank inputs into null, so only filled fields reach the param. Each
            // date is widened to a whole day: a picked day d becomes "d 00:00:00" as the start and
            // "d 23:59:59" as the end.
            mFilterListener?.invoke(
                OrderFilterParam(
                    sendName = itemSendName.getContent().ifEmpty { null },
                    sendMobile = itemSendMobile.getContent().ifEmpty { null },
                    sendAreaCode = mSendAreaCode,
                    sendAddress = itemSendAddress.getContent().ifEmpty { null },
                    receiveName = itemReceiveName.getContent().ifEmpty { null },
                    receiveMobile = itemReceiveMobile.getContent().ifEmpty { null },
                    receiveAreaCode = mReceiveAreaCode,
                    receiveAddress = itemReceiveAddress.getContent().ifEmpty { null },
                    startTime = mStartDate?.let { "$it 00:00:00" },
                    endTime = mEndDate?.let { "$it 23:59:59" }
                )
            )
        }
        // Closing only notifies the listener. The entered values stay in place.
        findViewById<View>(R.id.iv_close).setOnClickListener { mCancelListener?.invoke() }
    }

    fun setCancelListener(listener: () -> Unit) {
        mCancelListener = listener
    }

    fun setResetListener(listener: () -> Unit) {
        mResetListener = listener
    }

    fun setFilterListener(listener: (OrderFilterParam) -> Unit) {
        mFilterListener = listener
    }

    /**
     * Clears every input, the picked areas and the dates.
     */
    fun resetDataAndView() {
        itemSendName.setContent("")
        itemSendMobile.setContent("")
        itemSendAddress.setContent("")
        itemReceiveName.setContent("")
        itemReceiveMobile.setContent("")
        itemReceiveAddress.setContent("")
        tvSendArea.text = ""
        tvReceiveArea.text = ""
        tvStartTime.text = ""
        tvEndTime.text = ""
        // The fields are cleared as well as the text; otherwise the next filter would still send
        // the old codes and dates.
        mSendAreaCode = null
        mReceiveAreaCode = null
        mStartDate = null
        mEndDate = null
    }

    /**
     * Hands back the picked day as "yyyy-MM-dd".
     */
    private fun pickDate(onPicked: (String) -> Unit) {
        // The picker opens on the current day in the default time zone.
        val calendar = Calendar.getInstance()
        // DatePickerDialog reports months from 0, hence month + 1. For example, month 0 and day 5
        // are formatted and padded to "-01-05" after the four-digit year.
        DatePickerDialog(context, { _, year, month, day ->
            onPicked(String.format("%04d-%02d-%02d", year, month + 1, day))
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show()
    }

    /**
     * Province -> city -> area from the region tree stored by CommonViewModel. Picking a node
     * without children ends the choice with the joined names and that node's code.
     */
    private fun showAreaDialog(onPicked: (name: String, code: String) -> Unit) {
        // Without a ViewModelStoreOwner in the view tree, no dialog is shown and onPicked is never
        // called.
        val owner = ViewTreeViewModelStoreOwner.get(this) ?: return
        // The fourth AddressInfo argument is the parent's id, 0 for provinces, and null names
        // become "". Cities and areas are built only when their parent's children() is called.
        val provinces = ViewModelProvider(owner)[CommonViewModel::class.java].areaTree.map {
            AddressNode(AddressInfo(it.id, 1, it.name ?: "", 0, it.name ?: "")) {
                it.childs.orEmpty().map { city ->
                    AddressNode(AddressInfo(city.id, 2, city.name ?: "", it.id, city.name ?: "")) {
                        city.childs.orEmpty().map { area ->
                            AddressNode(AddressInfo(area.id, 3, area.name ?: "", city.id, area.name ?: "")) { emptyList() }
                        }
                    }
                }
            }
        }
        // The dialog opens as a full-width sheet pinned to the bottom of the screen.
        val dialog = Dialog(context, R.style.ActionSheetDialogStyle)
        dialog.setContentView(R.layout.dialog_select_address)
        dialog.window?.apply {
            setGravity(Gravity.BOTTOM)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setWindowAnimations(R.style.ActionSheetDialogAnimation)
        }
        dialog.findViewById<View>(R.id.img_selectarea_close)?.setOnClickListener { dialog.dismiss() }
        val tabAdapter = AddressTabAdapter()
        dialog.findViewById<RecyclerView>(R.id.rv_list).adapter = tabAdapter
        val adapter = AddressAdapter()
        dialog.findViewById<RecyclerView>(R.id.rv_address).adapter = adapter
        // levels[i] lists the choices of level i; picked[i] is the choice made there
        val levels = mutableListOf(provinces)
        val picked = mutableListOf<AddressNode>()
        // Cuts both lists back to the given level. For example, with picked [P, C] and three
        // levels, showLevel(0) leaves only the provinces and no picks, and the tabs show just 请选择.
        fun showLevel(level: Int) {
            while (levels.size > level + 1) levels.removeAt(levels.size - 1)
            while (picked.size > level) picked.removeAt(picked.size - 1)
            // Clears the mark left by an earlier pick when the user comes back to this level.
            levels[level].forEach { it.info.isSelected = false }
            adapter.setList(levels[level].map { it.info })
            // Tab i maps to level i. The trailing 请选择 tab sits at index picked.size, so tapping it
            // redraws the current level unchanged.
            tabAdapter.setList(picked.map { it.info.shortName } + "请选择")
        }
        tabAdapter.setOnItemClickListener { _, _, position -> showLevel(position) }
        adapter.setOnItemClickListener { _, _, position ->
            val node = levels[picked.size][position]
            node.info.isSelected = true
            adapter.notifyItemChanged(position)
            picked.add(node)
            // children() builds the next level anew on each pick.
            val children = node.children()
            // A node with no children ends the choice. The names are joined with no separator, for
            // example "A" + "B" + "C" gives "ABC", and the code is taken from this last node.
            if (children.isEmpty()) {
                dialog.dismiss()
                onPicked(picked.joinToString("") { it.info.shortName }, node.info.areaCode.toString())
            } else {
                levels.add(children)
                // levels now holds one more entry than picked.size, so showLevel trims nothing and
                // simply shows the new level.
                showLevel(picked.size)
            }
        }
        showLevel(0)
        dialog.show()
    }

    /**
     * Pairs a region's display data with a lambda that builds its child nodes when asked.
     */
    private class AddressNode(val info: AddressInfo, val children: () -> List<AddressNode>)

    /**
     * The 省 / 市 / 区 tabs of the area dialog: the names picked so far, then 请选择.
     */
    private class AddressTabAdapter :
        JsBaseQuickAdapter<ItemAddressTabBinding, String, BaseViewHolder>(R.layout.item_address_tab) {
        override fun convert(binding: ItemAddressTabBinding, holder: BaseViewHolder, item: String) {
            binding.tvTabItem.text = item
        }
    }
}
