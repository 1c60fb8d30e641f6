package cn.selsalia.jsydriverclient.order.sign

import android.app.Activity
import cn.selsalia.baselibrary.utils.showShortToast
import cn.selsalia.jsydriverclient.bean.UploadResponse
import cn.selsalia.jsydriverclient.enums.PictureTypeEnum
import cn.selsalia.jsydriverclient.order.bean.Picture

/**
 * Success handler of BatchSignActivity's results: an uploaded photo becomes a receipt picture
 * of the current order; a successful batch sign closes the screen with RESULT_OK.
 */
internal class ObserveDataResultHandler(private val activity: BatchSignActivity) : (Any?) -> Unit {
    override fun invoke(data: Any?) {
        activity.hideLoading()
        when (data) {
            is UploadResponse -> {
                activity.receiptImage.add(Picture(type = PictureTypeEnum.SIGN_PIC.method, url = data.downloadUrl))
                activity.updateReceiptImage()
            }
            true -> {
                showShortToast("签收成功")
                activity.setResult(Activity.RESULT_OK)
                activity.finish()
            }
        }
    }
}
