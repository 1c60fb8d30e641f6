/*
 * Describes an order row for a BaseRecyclerViewAdapterHelper multi-type list, where itemType picks
 * the row's view type.
 */
package cn.selsalia.jsydriverclient.order.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

data class DriverLineOrder(
        /**
         * 货单号
         */
        val cargoNumber: String? = null,
        /**
         * id
         */
        val id: String? = null,
        /**
         * 运单号
         */
        val orderNumber: String? = null,
        /**
         * 生单时间
         */
        val trunkLineTime: String? = null,
        override var itemType: Int = TYPE_LINE_ORDER
) : MultiItemEntity {
    /**
     * Each constant must be unique, because the adapter maps each value to its own layout.
     */
    companion object {
        const val TYPE_LINE_ORDER = 0
        const val TYPE_CURRENT_LINE_ORDER = 1
    }
}
