/*
 * Mutable, serializable picture record whose id and type default to null.
 */
package cn.selsalia.jsydriverclient.order.bean

import java.io.Serializable

data class Picture(
        var id: Int? = null,
        var type: Int? = null,
        var url: String = ""
): Serializable {
}
