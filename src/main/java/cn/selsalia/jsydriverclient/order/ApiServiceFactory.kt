/*
 * Builds a new ApiService on each invoke, from the retrofit manager that Injection provides for
 * HostConfig.API_HOST.
 */
package cn.selsalia.jsydriverclient.order

import cn.selsalia.baselibrary.net.Injection
import cn.selsalia.jsydriverclient.net.ApiService
import cn.selsalia.jsydriverclient.net.HostConfig

internal object ApiServiceFactory : () -> ApiService {
    override fun invoke(): ApiService {
        return Injection.provideRetrofitManager(HostConfig.API_HOST).getRestApiService(ApiService::class.java)
    }
}
