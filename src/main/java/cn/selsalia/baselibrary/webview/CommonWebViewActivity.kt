/*
 * Gets a WebView from WebViewHelper, adds it to the container, and loads the load_data extra
 * either as a URL or as inline HTML, depending on its scheme. A chrome client drives the progress
 * bar, and back steps through the page history first. onDestroy detaches and destroys the WebView.
 */
package cn.selsalia.baselibrary.webview

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import cn.selsalia.baselibrary.base.BaseActivity
import cn.selsalia.baselibrary.databinding.BaselibActivityWebviewBinding
import cn.selsalia.baselibrary.view.TitleView

/**
 * Shows a web page: extra "title_name" is the title, "load_data" the URL (or HTML text). Back goes
 * back in the page history before closing.
 */
class CommonWebViewActivity : BaseActivity<BaselibActivityWebviewBinding>() {

    private lateinit var mWebView: WebView

    override fun getTitleView(): TitleView = binding.titleView

    override fun initView(savedInstanceState: Bundle?) {
        binding.titleView.setTitleName(intent.getStringExtra("title_name") ?: "")
        // Added in code rather than declared in the layout, so the instance WebViewHelper hands
        // out can be used. It is attached before loading and removed again in onDestroy.
        mWebView = WebViewHelper.obtain(this)
        binding.baselibFlWebContainer.addView(
            mWebView,
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
        // A plain WebViewClient keeps link navigation inside this WebView instead of passing it to
        // a browser.
        mWebView.webViewClient = WebViewClient()
        mWebView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                binding.baselibPbWeb.progress = newProgress
                // The bar hides at 100 and shows again as soon as a new load reports less.
                binding.baselibPbWeb.visibility = if (newProgress >= 100) View.GONE else View.VISIBLE
            }
        }
        val data = intent.getStringExtra("load_data") ?: ""
        if (data.matches(Regex("^(https?|file)://.*", RegexOption.IGNORE_CASE))) {
            mWebView.loadUrl(data)
        } else {
            // With a null base URL, relative links in the HTML have no origin to resolve against.
            mWebView.loadDataWithBaseURL(null, data, "text/html", "utf-8", null)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (mWebView.canGoBack()) {
            mWebView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        // Detached from the container before destroy, and before super.onDestroy, while the
        // binding is still in use.
        binding.baselibFlWebContainer.removeView(mWebView)
        mWebView.destroy()
        super.onDestroy()
    }
}
