/*
 * Shows one page in a WebView built in code and placed into llContainer. The "url" extra is loaded
 * directly when it starts with "http"; otherwise it is treated as a path under the app's assets.
 * The toolbar title follows each finished page. The back key walks the WebView history before it
 * closes the activity, and forward is the entry point that fills the extra.
 */
package com.soldavex.babychar.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.webkit.WebViewClient
import com.soldavex.babychar.databinding.ActivityWebviewBinding
import com.cytetor.lib.core.BaseViewModelActivity
import com.cytetor.lib.statusbar.StatusBarUtil
import com.cytetor.lib.util.ClickUtil

class WebViewActivity: BaseViewModelActivity<ActivityWebviewBinding>() {
    override fun setBinding(): ActivityWebviewBinding = ActivityWebviewBinding.inflate(layoutInflater)
    var mUrl: String? = ""
    var webView: WebView? = null

    override fun initToolbar() {
        StatusBarUtil.setSinkStatusBar(this, true)
        setSupportActionBar(mBinding.toolbar.toolbar)
    }

    override fun initView(savedInstanceState: Bundle?) {
        mUrl = intent?.getStringExtra("url")
        // The view is configured and given its client first, and only then added to the layout.
        webView = WebView(this)
        webviewSetting()
        webView?.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)

                // This runs after every finished load, back navigation included, so the title
                // always tracks the current page.
                mBinding.toolbar.tvTitle.text = view?.title
            }
        }
        if (null != mUrl && mUrl!!.startsWith("http")) {
            webView?.loadUrl(mUrl?:"")
        } else {
            webView?.loadUrl("file:///android_asset/$mUrl")
        }
        mBinding.llContainer.addView(webView)
    }

    override fun onDestroy() {
        super.onDestroy()
        webView?.destroy()
    }

    fun webviewSetting() {
        val webSettings = webView?.getSettings()
        if (webSettings != null) {
            webSettings.setJavaScriptEnabled(true)
            webSettings.setJavaScriptCanOpenWindowsAutomatically(true)
            // 支持viewport宽度设置
            webSettings.setUseWideViewPort(true)
            // 缩放至屏幕大小
            webSettings.setLoadWithOverviewMode(true)
            // 支持缩放
            webSettings.setSupportZoom(true)
            // 设置内置的缩放控件。若为false，则该WebView不可缩放
            webSettings.setBuiltInZoomControls(true)
            // 隐藏原生的缩放控件
            webSettings.setDisplayZoomControls(false)
            // 允许访问文件
            webSettings.setAllowFileAccess(true)
            webSettings.setDomStorageEnabled(true)
            webSettings.setDatabaseEnabled(true)
            webSettings.setAppCacheEnabled(true)
        }


        // Page script reaches this activity as window.hebapp, and only methods marked
        // @JavascriptInterface are visible to it.
        webView?.addJavascriptInterface(this, "hebapp")
    }

    @JavascriptInterface
    fun joinClick(id: String) {
        // Script calls arrive on the WebView's bridge thread, not the main thread, and
        // ClickUtil.canClick drops rapid repeats.
        if (!ClickUtil.canClick()) return
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // The back key is always consumed here, and backEnter chooses between going back in
        // history and finishing.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            backEnter()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    fun backEnter() {
        if (webView != null && webView?.canGoBack()!!) {//返回上个页面
            webView?.goBack()
        } else {//退出webview
            finish()
        }
    }

    companion object {
        /** The privacy page and the service terms (an asset), opened from Profile and the agreement. */
        const val PRIVACY_URL = "http://www.host.example/third/private-app.html"
        const val SERVICE_PAGE = "fuwu.html"

        /**
         * The url goes into the "url" extra that initView reads. It can be a full http(s) address
         * or an asset file name.
         */
        fun forward(mCon: Context?, url: String?) {
            val intent = Intent(mCon, WebViewActivity::class.java)
            intent.putExtra("url", url)
            mCon?.startActivity(intent)
        }
    }
}
