/*
 * Switches the app between four backend environments by rewriting the shared API host in
 * HostConfig and the H5 root in H5Api, and records the chosen index and its label. The state is
 * process-wide and starts as PROD, but the hosts change only when setEnvironment runs, so it must
 * run before code that reads those fields expects the chosen environment.
 */
package cn.selsalia.jsydriverclient.help

import cn.selsalia.jsydriverclient.net.H5Api
import cn.selsalia.jsydriverclient.net.HostConfig

object EnvHelper {

    private const val DEV = 0
    private const val TEST = 1
    private const val STAGE = 2
    /**
     * Only PROD is public, so outside callers can name just this constant.
     */
    const val PROD = 3

    private const val DEV_NAME = "开发环境"
    private const val TEST_NAME = "测试环境"
    private const val STAGE_NAME = "预生产环境"
    private const val PROD_NAME = "生产环境"

    private val ENV_NAMES = arrayOf(DEV_NAME, TEST_NAME, STAGE_NAME, PROD_NAME)

    private var currentEnvironment: Int = PROD
    private var currentEnvironmentName: String = PROD_NAME

    fun setEnvironment(environment: Int) {
        currentEnvironment = environment
        // The argument must lie in 0..3 because ENV_NAMES is indexed directly; any other value
        // throws here, after currentEnvironment is already set and before the hosts change.
        currentEnvironmentName = ENV_NAMES[environment]

        when (environment) {
            DEV -> {
                HostConfig.API_HOST = "http://192.168.5.117:8383/"
                H5Api.H5_ROOT = H5Api.DEV_H5_ROOT
            }
            TEST -> {
                HostConfig.API_HOST = "http://192.168.1.103:9090/jiashiyun-api/"
                H5Api.H5_ROOT = H5Api.DEV_H5_ROOT
            }
            STAGE -> {
                HostConfig.API_HOST = "http://192.168.1.103:8383/"
                H5Api.H5_ROOT = H5Api.DEV_H5_ROOT
            }
            PROD -> {
                HostConfig.API_HOST = "https://api.example/app-api/"
                H5Api.H5_ROOT = H5Api.PROD_H5_ROOT
            }
        }
    }
}
