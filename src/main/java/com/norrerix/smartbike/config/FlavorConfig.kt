/*
 * Gathers settings that vary by build and by device locale: fixed paths and ids as constants, plus
 * locale-derived values recomputed from the default Locale and TimeZone on every read. A language
 * of "zh", in any case, selects country-based service language, the "cn" URL tag, one-pass login
 * and AAppMapFactory; any other language gets its own code, "en" and GAppMapFactory.
 */
package com.norrerix.smartbike.config

import com.norrerix.maintenance.factory.GAppMapFactory
import com.norrerix.maintenance.factory.IAppMapFactory
import com.norrerix.smartbike.factory.AAppMapFactory
import java.util.Locale
import java.util.TimeZone

/**
 * @Description: App 的配置差异
 */
object FlavorConfig {
    const val UPDATE_URL = "version/android/version_yqzn.xml"
    const val UPGRADE_DESC_URL = "version/android/Explain_yqzn_v1.xml"
    const val ACCOUNT_ID = "2"
    const val GUIDE_VERSION = 1 // 引导页的版本,版本更新后会重新显示引导
    const val UPGRADE_DESC_URL_UNI = "version/android/Explain_yqzn_uni.xml"

    object Local {
        val timeZone: TimeZone get() = TimeZone.getDefault()
        val language: String get() = Locale.getDefault().language ?: ""
        val country: String get() = Locale.getDefault().country ?: ""
        /**
         * For zh_TW this returns "TW" and for en_US "en", so Chinese locales are told apart by
         * region while all others use only the language.
         */
        val serviceLanguage
            get():String {
                return if (language.equals("zh", true)) {
                    country
                } else {
                    language
                }
            }
        val urlLang
            get():String {
                return if (language.equals("zh", true)) {
                    "cn"
                } else {
                    "en"
                }
            }

    }

    /**
     * 一键登录,仅中文环境下可用
     */
    val supportOnePassLogin
        get() = Local.language.equals("zh", true)

    /**
     * The choice is made on each read, so a locale change while the app runs switches the factory
     * returned.
     */
    val mapFactory: IAppMapFactory
        get() = if (Local.language.equals("zh", true)) {
            AAppMapFactory
        } else {
            GAppMapFactory
        }

}
