/*
 * Shows a page in a WebView with a toolbar title, both taken from the TITLE and URL intent extras.
 * JavaScript and DOM storage are enabled and caching is turned off. Links whose scheme is not http
 * or https are handed to outside apps, and Back steps through the page history before closing the
 * screen.
 */
package com.norrerix.smartbike.activity

import android.content.Intent
import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.webkit.SslErrorHandler
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.norrerix.smartbike.R
import com.norrerix.smartbike.base.BaseActivity
import com.norrerix.smartbike.databinding.ActivityWebBinding
import com.norrerix.smartbike.utils.bindExtra

class WebActivity : BaseActivity() {
    companion object {
        /**
         * Intent extra keys that callers must fill in; title and url below read them.
         */
        val TITLE = "title"
        val URL = "url"
    }

    private val title: String by bindExtra(TITLE)
    private val url: String by bindExtra(URL)

    private lateinit var binding: ActivityWebBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWebBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initView()
        initWebView()
    }

    private fun initView() {
        binding.layoutToolbar.toolbarTitle.text = title
        binding.layoutToolbar.toolbar.setNavigationIcon(R.drawable.icon_back)
        binding.layoutToolbar.toolbar.setNavigationOnClickListener { finish() }
    }

    private fun initWebView() {
        val setting = binding.webView.settings
        setting.domStorageEnabled = true
        setting.javaScriptEnabled = true

        //设置不使用缓存
        binding.webView.clearCache(true)
        // clearCache empties what is already stored and LOAD_NO_CACHE keeps new loads from using
        // the cache, so each visit fetches from the network.
        binding.webView.settings.cacheMode = WebSettings.LOAD_NO_CACHE

        //禁止https页面加载http资源
        binding.webView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW

        //加载地址
        val map = HashMap<String, String>()
        // The first request sends its own address as the Referer header.
        map["Referer"] = url
        binding.webView.loadUrl(url, map)

        //WebView拦截非http(s)开头的请求，交给外部应用打开
        binding.webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                var result = false
                if (!url.startsWith("https://") && !url.startsWith("http://")) {
                    result = true
                }

                //url为自定义链接时，打开外部应用
                if (result)
                    try {
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                        startActivity(intent)
                    } catch (e: Exception) {
                    }
                return result
            }

            //证书错误时取消加载
            override fun onReceivedSslError(
                view: WebView,
                handler: SslErrorHandler,
                error: SslError
            ) {
                // The inherited handler is used, so the load is cancelled instead of continuing
                // past the certificate error.
                super.onReceivedSslError(view, handler, error)
            }
        }
    }

    override fun onBackPressed() {
        // Back first walks the WebView's history and only closes the activity once there is no
        // earlier page.
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else {
            super.onBackPressed()
        }
    }
}
