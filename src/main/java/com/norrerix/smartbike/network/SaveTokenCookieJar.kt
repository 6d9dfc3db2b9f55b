/*
 * Keeps cookies in memory, keyed by URL authority, and hands them back to OkHttp on each request.
 * The map starts with the login cookies read from preferences, placed under the base URL's
 * authority. Cookies from a response whose URL ends with the login path are also written back to
 * preferences, so the session outlives the process.
 */
package com.norrerix.smartbike.network

import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl

class SaveTokenCookieJar : CookieJar {
    private val cookieStore: MutableMap<String?, List<Cookie>> by lazy {
        mutableMapOf<String?, List<Cookie>>(HttpUrl.parse(ApiService.BASE_URL)?.uri()?.authority to CookieStore.resaveCookie())
    }

    @Synchronized
    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
        // Replaces stored cookies by name. For example, old a=1,b=2 plus new b=3 gives a=1,b=3.
        val kept = (cookieStore[url.uri().authority] ?: emptyList()).filter { old -> cookies.none { it.name() == old.name() } }
        cookieStore[url.uri().authority] = kept + cookies
        if (isLoginUrl(url)) {
            saveLoginCookies(cookies)
        }
    }

    @Synchronized
    override fun loadForRequest(url: HttpUrl): List<Cookie> {
        // Returns every cookie stored for the request's authority, or an empty list for an
        // authority never seen.
        val cookies: List<Cookie>? = cookieStore[url.uri().authority]
        return cookies ?: emptyList()
    }

    private fun isLoginUrl(url: HttpUrl): Boolean {
        return url.toString().endsWith(ApiService.LOGIN_PATH)
    }

    private fun saveLoginCookies(cookies: List<Cookie>) {
        CookieStore.saveCookie(cookies)
    }
}
