/*
 * Holds identity card fields, all nullable and null by default. Being Serializable, along with
 * TextLocation, lets the whole object be serialized.
 */
package cn.selsalia.jsydriverclient.mine.bean

import java.io.Serializable

data class IdCardInfo(var address: String? = null,
            var birth: String? = null,
            var ethnicity: String? = null,
            var issue: String? = null,
            var name: String? = null,
            var number: String? = null,
            var sex: String? = null,
            var text_location: TextLocation? = null,
            var valid_from: String? = null,
            var valid_to: String? = null
) : Serializable
