/*
 * Collects the flow through a ReceiptUploadCollector while the owner is at least the given state;
 * repeatOnLifecycle stops collecting below it and restarts on return.
 */
package cn.selsalia.jsydriverclient.order.sign

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.MutableSharedFlow

suspend fun <T> LifecycleOwner.collectReceiptUploads(
    state: Lifecycle.State,
    flow: MutableSharedFlow<T>,
    activity: BatchSignActivity
) {

    repeatOnLifecycle(state) {
        flow.collect(
            ReceiptUploadCollector(
                flow,
                this,
                activity
            )
        )
    }
}
