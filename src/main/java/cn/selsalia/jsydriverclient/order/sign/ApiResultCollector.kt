/*
 * Handles each value of a shared flow for the batch sign activity: it hides the loading indicator
 * and passes the value, as an ApiResult, to handleResult with an ObserveDataResultHandler.
 */
package cn.selsalia.jsydriverclient.order.sign

import cn.selsalia.baselibrary.net.ApiResult
import cn.selsalia.baselibrary.net.handleResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow

class ApiResultCollector<T>(
    private val flow: MutableSharedFlow<T>,
    private val scope: CoroutineScope,private val activity: BatchSignActivity
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // A non-empty replay cache wins over the emitted value: its newest item is handled, and
        // the cache is then reset so later collection does not handle it again.
        if (flow.replayCache.isNotEmpty()) {
            val apiResult = flow.replayCache.last() as ApiResult<*>
            activity.hideLoading()
            apiResult.handleResult(success = ObserveDataResultHandler(activity))
            flow.resetReplayCache()
        } else {
            val apiResult = value as ApiResult<*>
            activity.hideLoading()
            apiResult.handleResult(success = ObserveDataResultHandler(activity))
        }
    }
}
