/*
 * Turns each emitted list of upload responses into sign pictures added to the activity's
 * receiptImage. It hides the loading indicator and then calls updateReceiptImage. It is used
 * through collectReceiptUploads, which restarts collection with the lifecycle.
 */
package cn.selsalia.jsydriverclient.order.sign

import cn.selsalia.jsydriverclient.bean.UploadResponse
import cn.selsalia.jsydriverclient.enums.PictureTypeEnum
import cn.selsalia.jsydriverclient.order.bean.Picture
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow

class ReceiptUploadCollector<T>(
    private val flow: MutableSharedFlow<T>,
    private val scope: CoroutineScope,
    private val activity: BatchSignActivity
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // A non-empty replay cache wins: its newest list is used instead of value, then reset so a
        // restarted collection does not add the same pictures twice.
        if (flow.replayCache.isNotEmpty()) {
            val list =
                flow.replayCache.last() as List<UploadResponse>
            activity.hideLoading()
            val receiptImage = activity.receiptImage
            // Each response adds one SIGN_PIC Picture with its downloadUrl; an empty list adds
            // nothing but still refreshes.
            list.forEach {
                receiptImage.add(
                    Picture(
                        type = PictureTypeEnum.SIGN_PIC.method,
                        url = it.downloadUrl
                    )
                )
            }
            activity.updateReceiptImage()
            flow.resetReplayCache()
        } else {
            // The cast checks only that value is a List; an element that is not an UploadResponse
            // fails when downloadUrl is read.
            val list = value as List<UploadResponse>
            activity.hideLoading()
            val receiptImage = activity.receiptImage
            list.forEach {
                receiptImage.add(
                    Picture(
                        type = PictureTypeEnum.SIGN_PIC.method,
                        url = it.downloadUrl
                    )
                )
            }
            activity.updateReceiptImage()
        }
    }
}
