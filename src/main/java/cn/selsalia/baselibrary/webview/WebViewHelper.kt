package cn.selsalia.baselibrary.webview

import android.annotation.SuppressLint
import android.content.Context
import android.content.MutableContextWrapper
import android.os.Looper
import android.webkit.WebSettings
import android.webkit.WebView

/**
 * Keeps one WebView made ahead of time (when the main thread is idle), so the first page a screen
 * opens does not wait for the WebView engine to start.
 */
object WebViewHelper {
    private var mApplicationContext: Context? = null
    private var mCachedWebView: WebView? = null

    fun initCacheWebView(context: Context) {
        mApplicationContext = context.applicationContext
        Looper.myQueue().addIdleHandler {
            prepare()
            false
        }
    }

    /** The ready WebView moved onto context, or a new one; another is prepared for next time. */
    fun obtain(context: Context): WebView {
        val webView = mCachedWebView?.also {
            (it.context as MutableContextWrapper).baseContext = context
            mCachedWebView = null
        } ?: create(context)
        Looper.myQueue().addIdleHandler {
            prepare()
            false
        }
        return webView
    }

    private fun prepare() {
        val context = mApplicationContext ?: return
        if (mCachedWebView == null) {
            mCachedWebView = runCatching { create(context) }.getOrNull()
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun create(context: Context): WebView = WebView(MutableContextWrapper(context)).apply {
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        settings.cacheMode = WebSettings.LOAD_DEFAULT
        settings.useWideViewPort = true
        settings.loadWithOverviewMode = true
    }
}
