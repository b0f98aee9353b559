/*
 * Hosts an H5 page in a WebView that is built in code and added to the llRoot container. The page
 * comes from the url extra or, when that is empty, from the html extra loaded as inline markup.
 * onCreate sets up the WebView, exposes a JsApi bridge under the name android, and wires a chrome
 * client that drives the progress bar and the title bar. onDestroy tears down that same WebView
 * and clears the field. open puts only the url extra, so the html path needs an intent that
 * carries an html extra instead.
 */
package com.talravan.transport.driverl.reybao.module.web

import android.app.Application
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.fragment.app.FragmentActivity
import com.githang.statusbar.StatusBarCompat
import com.talravan.transport.driverl.reybao.R
import com.talravan.transport.driverl.reybao.widget.TitleBar
import com.zackratos.ultimatebarx.ultimatebarx.java.UltimateBarX
import kotlin.jvm.JvmStatic

/**
 * @title  h5 web容器
 */
class GreenWebActivity: FragmentActivity() {
    /**
     * Set in onCreate and nulled in onDestroy, so any code that reads it outside that window must
     * expect null.
     */
    var webView: WebView? = null
    private var llRoot: LinearLayout? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_green_web)
        StatusBarCompat.setStatusBarColor(this, Color.TRANSPARENT)
        UltimateBarX.statusBar(this).fitWindow(true).light(true).transparent().apply()
        window.setBackgroundDrawable(null)
        val progress = findViewById<ProgressBar>(R.id.progress)
        val titleBar = findViewById<TitleBar>(R.id.titleBar)
        val url = intent.getStringExtra("url")
        val html = intent.getStringExtra("html")
        llRoot = findViewById(R.id.llRoot)
        // The WebView is built on the application context, while the bridge below still receives
        // the activity itself.
        webView=WebView(applicationContext).apply {
            with(settings){
                // The suffix is appended directly to the platform default agent string, with no
                // separating space.
                userAgentString = "${userAgentString}Android-APP-whbj"
                javaScriptEnabled = true
                setSupportZoom(true)
                useWideViewPort = true
                loadWithOverviewMode = true
                domStorageEnabled = true
                allowFileAccess = true
                defaultTextEncodingName="UTF-8"
                // Zoom controls are enabled only for inline html content, and displayZoomControls
                // false keeps pinch zoom without on-screen buttons.
                if(!html.isNullOrEmpty()) {
                    builtInZoomControls = true     // 设置缩放控件
                    displayZoomControls = false
                }
                // With no caching and the clearCache(true) call below, each open fetches the page
                // again.
                cacheMode = WebSettings.LOAD_NO_CACHE
                mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
            }
            // Page scripts reach JsApi as window.android, and only its methods annotated with
            // JavascriptInterface are callable.
            addJavascriptInterface(JsApi(this@GreenWebActivity), "android")
            clearCache(true)
            webChromeClient = object : WebChromeClient() {
                override fun onProgressChanged(view: WebView, newProgress: Int) {
                    super.onProgressChanged(view, newProgress)
                    progress.apply {
                        setProgress(newProgress)
                        // For example, at 40 the bar shows 40 and stays visible, and at 100 it is
                        // hidden; it reappears if a later navigation reports less than 100.
                        visibility = if (newProgress == 100) View.GONE else View.VISIBLE
                    }
                }

                override fun onReceivedTitle(view: WebView, title: String) {
                    super.onReceivedTitle(view, title)
                    // Each title the page reports replaces the title bar text.
                    titleBar?.setTitle(title)
                }
            }
            background = null
            llRoot?.addView(this, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            // A non-empty url always wins; otherwise a missing html extra becomes an empty
            // document with no base URL.
            if (url.isNullOrEmpty()) {
                loadDataWithBaseURL(null, html ?: "", "text/html", "utf-8", null)
            } else {
                loadUrl(url)
            }
        }
    }

    override fun onDestroy() {

        webView?.run {
            // A blank document is loaded and history is cleared so the page stops before release,
            // and the view is removed from its parent before destroy is called.
            loadDataWithBaseURL(null, "", "text/html", "utf-8", null)
            clearHistory()
            (parent as ViewGroup?)?.removeView(webView)
            destroy()
        }
        // Clearing the field drops the activity's reference to the destroyed view.
        webView = null
        super.onDestroy()
    }
    companion object{
        @JvmStatic
        fun open(context: Context, url: String){
            val intent= Intent(context,GreenWebActivity::class.java).apply {
                putExtra("url",url)
            }
            if (context is Application) {
                // 非 Activity 的 Context 启动页面需要新的任务栈
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }
}
