/*
 * Shows a WebView inside a fragment, with a toolbar padded below the status bar and a back and
 * forward bar. Callers load pages through loadUrl and can ask for history to be wiped. The
 * WebViewClient carries out that wipe on the next history update and refreshes the navigation bar
 * whenever a page starts or history changes. Page titles go to the onReceivedTitle callback, while
 * setTitle writes the toolbar text. The binding exists only between onCreateView and
 * onDestroyView: setTitle and the navigation methods check for it, but loadUrl needs it present.
 */
package com.norrerix.smartbike.fragment

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.norrerix.smartbike.base.BaseFragment
import com.norrerix.smartbike.databinding.ActivityWebBinding
import com.norrerix.smartbike.utils.StatusBarUtil

class WebFragment : BaseFragment() {
    private var _binding: ActivityWebBinding? = null
    /**
     * This throws when it is read before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = ActivityWebBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped so the fragment holds no views after its view is destroyed.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val statusBarHeight = StatusBarUtil.getStatusBarHeight(resources).toInt()

        binding.layoutToolbar.toolbar.setPadding(0, statusBarHeight, 0, 0)
        // The toolbar grows by the same amount as its top padding, so its content keeps its
        // height; for example, 56 plus a 24 status bar gives 80.
        binding.layoutToolbar.toolbar.layoutParams.height += statusBarHeight
        binding.layoutToolbar.toolbar.requestLayout()
        initWebView()
        binding.imageBack.setOnClickListener { onBackPressed() }
        binding.imageForward.setOnClickListener { onForwardPressed() }
    }

    private fun initWebView() {
        val settings = binding.webView.settings
        settings.domStorageEnabled = true
        settings.javaScriptEnabled = true
        // The cache is wiped and then disabled, so every load goes to the network.
        binding.webView.clearCache(true)
        binding.webView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        // Blocks http sub-resources inside https pages.
        binding.webView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
        binding.webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                // Any scheme other than http or https is handed to the system through ACTION_VIEW,
                // and returning true stops the WebView from loading it, even when no app handles
                // it and the exception is swallowed; http and https return false, so the WebView
                // loads them.
                val start = !url.startsWith("https://") && !url.startsWith("http://")
                if (start) {
                    //处理非http/https开头请求
                    try {
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                        startActivity(intent)
                    } catch (e: Exception) {
                        //没有安装app
                    }
                    return true
                }
                return false
            }

            override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
                super.onReceivedSslError(view, handler, error)
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                updateNavigationUI()
            }

            override fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) {
                super.doUpdateVisitedHistory(view, url, isReload)
                // The wipe runs here, once, because the new page's history entry exists only now,
                // so that page is kept as the only entry.
                if (clearHistory) {
                    clearHistory = false
                    binding.webView.clearHistory()
                }
                updateNavigationUI()
            }
        }
        binding.webView.webChromeClient = object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView?, title: String?) {
                super.onReceivedTitle(view, title)
                this@WebFragment.onReceivedTitle(title)
            }
        }
    }

    private fun updateNavigationUI() {
        val canGoBack = binding.webView.canGoBack()
        // The bar only appears once back navigation is possible, and the divider always follows
        // its visibility.
        binding.llNavigationBar.visibility = if (canGoBack) View.VISIBLE else View.GONE
        binding.viewDriver.visibility = binding.llNavigationBar.visibility
        // The selected state marks each arrow as usable or not.
        binding.imageBack.isSelected = canGoBack
        binding.imageForward.isSelected = binding.webView.canGoForward()
    }

    fun setTitle(title: String?) {
        // Ignored when there is no view.
        _binding?.let { it.layoutToolbar.toolbarTitle.text = title }
    }

    /**
     * Set by loadUrl and consumed at the next history update.
     */
    private var clearHistory = false
    fun loadUrl(url: String, clearHistory: Boolean = false) {
        this.clearHistory = clearHistory
        // Each load sends its own URL as the Referer header.
        binding.webView.loadUrl(
            url,
            HashMap<String, String>().apply { put("Referer", url) })
    }

    /**
     * Does nothing by default; the host assigns it to receive page titles.
     */
    var onReceivedTitle: (String?) -> Unit = {}

    /**
     * Returns whether it went back, so the host can fall back to its own back handling; it also
     * returns false when there is no view.
     */
    fun onBackPressed(): Boolean {
        return _binding?.let {
            val canGoBack = it.webView.canGoBack()
            if (canGoBack) {
                it.webView.goBack()
            }
            canGoBack
        } ?: false
    }

    /**
     * Returns whether it went forward, and false when there is no view.
     */
    fun onForwardPressed(): Boolean {
        return _binding?.let {
            val canGoForward = it.webView.canGoForward()
            if (canGoForward) {
                it.webView.goForward()
            }
            canGoForward
        } ?: false
    }
}
