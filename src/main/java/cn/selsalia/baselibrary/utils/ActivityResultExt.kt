/*
 * Wraps the AndroidX Activity Result API so that a caller registers one StartActivityForResult
 * launcher and gets each ActivityResult through a plain callback. The top-level overload only
 * delegates to the extension.
 */
package cn.selsalia.baselibrary.utils

import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts

/** A launcher for startActivityForResult; must be made before the caller is started. */
fun ActivityResultCaller.registerActivityResult(
    callback: (ActivityResult) -> Unit
): ActivityResultLauncher<Intent> =
    registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { callback(it) }

/**
 * Gives the plain function its own JVM name so Java can pass the caller explicitly. It registers
 * the same way, so the same timing rule holds.
 */
@JvmName("registerActivityResultFor")
fun registerActivityResult(
    caller: ActivityResultCaller,
    callback: (ActivityResult) -> Unit
): ActivityResultLauncher<Intent> = caller.registerActivityResult(callback)
