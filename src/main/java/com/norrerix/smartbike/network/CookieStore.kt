/*
 * Converts OkHttp cookies to and from a form Gson can serialize, and keeps one list of them under
 * a single preferences key. saveCookie wraps each Cookie in a CookieStore and writes the list as a
 * JSON array. resaveCookie reads that array back and rebuilds each Cookie through toCookie, so
 * both directions rely on the field names fixed by the SerializedName annotations.
 */
package com.norrerix.smartbike.network

import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import com.norrerix.smartbike.utils.SpUtil
import com.norrerix.smartbike.utils.gson
import okhttp3.Cookie
import java.io.Serializable

class CookieStore(cookie: Cookie) : Serializable {
    companion object {
        fun saveCookie(cookies: List<Cookie>) {
            val cookieList = cookies.map { CookieStore(it) }
            val cookieJson = gson.toJson(cookieList)
            SpUtil.getInstance().saveOrUpdate("SP_LOGIN_COOKIE", cookieJson)
        }

        /**
         * Gives an empty list when nothing is stored under the key. A parse exception is caught
         * and ignored, and the list only gets entries inside the try.
         */
        fun resaveCookie(): MutableList<Cookie> {
            val cookies = mutableListOf<Cookie>()
            SpUtil.getInstance().find("SP_LOGIN_COOKIE")?.apply {
                try {
                    gson.fromJson<MutableList<CookieStore>>(this, object : TypeToken<MutableList<CookieStore>>() {}.type)?.forEach {
                        cookies.add(it.toCookie())
                    }
                } catch (e: Exception) {

                }
            }
            return cookies
        }

    }

    @SerializedName("name")
    var name: String? = cookie.name()
    @SerializedName("value")
    var value: String? = cookie.value()
    @SerializedName("expiresAt")
    var expiresAt: Long = cookie.expiresAt()
    @SerializedName("domain")
    var domain: String? = cookie.domain()
    @SerializedName("path")
    var path: String? = cookie.path()
    @SerializedName("secure")
    var isSecure: Boolean = cookie.secure()
    @SerializedName("httpOnly")
    var isHttpOnly: Boolean = cookie.httpOnly()
    @SerializedName("hostOnly")
    var isHostOnly: Boolean = cookie.hostOnly()
    @SerializedName("persistent")
    var isPersistent: Boolean = cookie.persistent()


    fun toCookie(): Cookie {
        val builder = Cookie.Builder().name(this.name).value(this.value).path(this.path)
        if (this.isSecure) {
            builder.secure()
        }
        // Only persistent cookies get their expiry back; the rest are rebuilt without one.
        if (this.isPersistent) {
            builder.expiresAt(this.expiresAt)
        }
        if (this.isHttpOnly) {
            builder.httpOnly()
        }
        // hostOnlyDomain binds the cookie to that exact host, while domain also lets it match
        // subdomains, which keeps the original cookie's scope.
        if (this.isHostOnly) {
            builder.hostOnlyDomain(this.domain)
        } else {
            builder.domain(this.domain)
        }
        return builder.build()
    }

    override fun toString(): String {
        return gson.toJson(this)
    }
}
