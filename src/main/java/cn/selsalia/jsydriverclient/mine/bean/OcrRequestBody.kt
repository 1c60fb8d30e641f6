/*
 * Only image and url have no defaults and must be passed when building one.
 */
package cn.selsalia.jsydriverclient.mine.bean

data class OcrRequestBody(val image: String,
            var return_text_location: Boolean = false,
            var return_verification: Boolean = false,
            var side: String = "",
            val url: String
)
