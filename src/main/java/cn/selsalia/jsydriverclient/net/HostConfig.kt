/*
 * Holds the base URLs for the API servers; API_HOST starts at production and can be reassigned.
 */
package cn.selsalia.jsydriverclient.net

object HostConfig {
    @JvmField
    var API_HOST = PROD_API_HOST

    const val PROD_API_HOST = "https://api.example/app-api/"
    const val TEST_API_HOST = "http://192.168.1.103:9090/app-api/"
    const val STAGE_API_HOST = "http://192.168.1.103:8383/"
    const val DEV_API_HOST = "http://192.168.5.117:8383/"
}
