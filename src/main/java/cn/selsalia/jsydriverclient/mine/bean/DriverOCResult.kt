/*
 * Holds the fields read from a driving licence. Every one is nullable and defaults to null, so a
 * partial result can still be built. Being Serializable, along with TextLocation, lets the whole
 * object be serialized.
 */
package cn.selsalia.jsydriverclient.mine.bean

import java.io.Serializable

data class DriverOCResult(var accumulated_scores: String? = null,
            var birth: String? = null,
            var address: String? = null,
            var current_time: String? = null,
            var file_number: String? = null,//档案号
            var generation_date: String? = null,
            var issue_date: String? = null,
            var issuing_authority: String? = null,
            var name: String? = null,
            var nationality: String? = null,
            var number: String? = null,//证件号码
            var record: String? = null,
            var sex: String? = null,
            var type: String? = null,
            var text_location: TextLocation? = null,
            var valid_from: String? = null,//起始时间
            var valid_to: String? = null,//结束时间
            var `class`: String? = null//准驾车型
) : Serializable
