/*
 * Keeps an in-memory list of country code entries for the current app language and picks the
 * user's entry from it. getAllCountryCodeInfo loads the list lazily, first from CacheModel and
 * then from a built-in JSON fallback. It reloads whenever Local.language differs from the language
 * the cache was filled for. getAllCountryCodeInfoFromNet writes fresh results to both CacheModel
 * and the in-memory pair. getCountryCodeInfo reads through that cache.
 */
package com.norrerix.smartbike.mvp.model

import com.google.gson.reflect.TypeToken
import com.norrerix.smartbike.bean.CountryCodeInfo
import com.norrerix.smartbike.config.FlavorConfig.Local
import com.norrerix.smartbike.network.RetrofitClient
import com.norrerix.smartbike.utils.LocalLoader
import com.norrerix.smartbike.utils.RxUtil
import com.norrerix.smartbike.utils.gson
import io.reactivex.Observable

object CountryCodeModel {

    /**
     * Together with cacheLanguage this forms one cache entry, and it is valid only while
     * cacheLanguage equals Local.language.
     */
    private var cacheCountryCodeInfoList: List<CountryCodeInfo>? = null
    private var cacheLanguage: String? = null

    /**
     * Stored through the LocalLoader delegate under "PHONE_COUNTRY"; a null value makes
     * getCountryCodeInfo use Local.country instead.
     */
    var country: String? by LocalLoader("PHONE_COUNTRY", String::class.java)

    fun getCountryCodeInfo(): CountryCodeInfo {
        val countryCode = country ?: Local.country
        val countryCodeInfoList = getAllCountryCodeInfo()
        // When no entry matches, the first entry of the list is returned, so the list must be
        // non-empty or first() throws NoSuchElementException.
        return countryCodeInfoList.filter {
            it.country == countryCode
        }.firstOrNull() ?: countryCodeInfoList.first()
    }


    fun getAllCountryCodeInfo(): List<CountryCodeInfo> {
        val language = Local.language
        // For example, switching from "zh" to "en" makes the languages differ, so the list is
        // reloaded for "en" even though a list is already cached.
        if (language != cacheLanguage || cacheCountryCodeInfoList == null) {
            val countryCodeInfoListFromCache = CacheModel.getCountryCode(language)
            // An empty cached list is treated the same as a missing one, so the built-in default
            // is used.
            val countryCodeInfoList = if (countryCodeInfoListFromCache == null || countryCodeInfoListFromCache.isEmpty()) {
                getDefaultCountryCodeInfo(language)
            } else {
                countryCodeInfoListFromCache
            }
            cacheLanguage = language
            cacheCountryCodeInfoList = countryCodeInfoList
        }
        // Non-null here because the branch above assigns a non-null list whenever the cache was
        // missing.
        return cacheCountryCodeInfoList!!
    }

    fun getAllCountryCodeInfoFromNet(): Observable<List<CountryCodeInfo>> {
        // The language is read before the request, so the result is saved and cached under that
        // language even if Local.language changes while the request is running.
        val language = Local.language
        return RxUtil.requestNetwork(RetrofitClient.client.getCountryCode())
                .doOnNext {
                    // The result is persisted first; the in-memory cache is set only after the
                    // composed schedulers, in the second doOnNext.
                    CacheModel.saveCountryCode(language, it)
                }
                .compose(RxUtil.applySchedulers<List<CountryCodeInfo>>())
                .doOnNext {
                    cacheLanguage = language
                    cacheCountryCodeInfoList = it
                }
    }

    private fun getDefaultCountryCodeInfo(language: String): List<CountryCodeInfo> {
        // Built-in fallback per language; the first entry is used for unknown languages
        val defaultList = mapOf("zh" to """[
                    {
                        "code": "CN",
                        "country": "中国",
                        "countrycode": "86",
                        "regx": "^(13[0-9]|14[579]|15[0-3,5-9]|16[6]|17[0135678]|18[0-9]|19[89])\\d{8}$",
                        "remark": "123",
                        "url": "http://images.example/image/china.gif"
                    }
                ]""",
                "en" to """[
                    {
                        "code": "CN",
                        "country": "china",
                        "countrycode": "86",
                        "regx": "^(13[0-9]|14[579]|15[0-3,5-9]|16[6]|17[0135678]|18[0-9]|19[89])\\d{8}$",
                        "remark": "123",
                        "url": "http://images.example/image/china.gif"
                    }
                ]""")
        val defaultText = defaultList[language] ?: defaultList.values.first()
        // A null parse result becomes an empty list.
        return gson.fromJson<List<CountryCodeInfo>>(defaultText, object: TypeToken<List<CountryCodeInfo>>() {}.type) ?: emptyList()
    }

}
