/*
 * Builds web page links from URL string resources and reads a bike id back out of scanned QR text.
 * Each builder parses the resource URL and appends query parameters for language, machine type,
 * brand, machine number or uuid. getBikeQRCodeText writes a uuid parameter, and
 * parseBikeQRCodeText reads that same parameter back.
 */
package com.norrerix.smartbike.utils

import android.content.Context
import android.net.Uri
import com.norrerix.smartbike.R
import com.norrerix.smartbike.config.FlavorConfig

object UrlUtil {

    fun getHelpUrl(context: Context, machineType: String): String {
        val helpUrl = context.getString(R.string.using_help_url)
        // Uri.Builder encodes each value and appends it after any query the resource URL already
        // has.
        return Uri.parse(helpUrl).buildUpon()
            .appendQueryParameter("lang", FlavorConfig.Local.urlLang)
            .appendQueryParameter("machineType", machineType)
            .toString()
    }

    fun getUserAgreementUrl(context: Context): String {
        val userAgreementUrl = context.getString(R.string.user_agreement_url)
        return Uri.parse(userAgreementUrl).buildUpon()
            .appendQueryParameter("lang", FlavorConfig.Local.urlLang)
            .appendQueryParameter("brand", ResUtil.getString(R.string.brand))
            .toString()
    }

    fun getPrivacyPolicyUrl(context: Context): String {
        // The comparison ignores case, so "CN" or "cn" both choose the Chinese page, and every
        // other language gets the English one.
        return if (FlavorConfig.Local.serviceLanguage.equals("cn", true)) {
            context.getString(R.string.privacy_policy_url_cn)
        } else {
            context.getString(R.string.privacy_policy_url_en)
        }
    }


    fun getBindShareUrl(context: Context, machineNo: String?, uuid: String?): String {
        val bindShareUrl = context.getString(R.string.bind_share_url)
        return Uri.parse(bindShareUrl).buildUpon()
            .apply {
                // A null machineNo or uuid is left out, so when both are null the bare resource
                // URL comes back unchanged.
                machineNo?.let {
                    appendQueryParameter("machineNo", machineNo)
                }

                uuid?.let {
                    appendQueryParameter("uuid", uuid)
                }
            }
            .toString()
    }

    fun getBikeQRCodeText(context: Context, machineNo: String?, uuid: String?): String {
        val bikeQrcodeUrl = context.getString(R.string.bike_qrcode_url)
        return Uri.parse(bikeQrcodeUrl).buildUpon()
            .apply {
                // Every QR text carries type=1 ahead of the optional machineNo and uuid.
                appendQueryParameter("type", "1")
                machineNo?.let {
                    appendQueryParameter("machineNo", machineNo)
                }

                uuid?.let {
                    appendQueryParameter("uuid", uuid)
                }
            }
            .toString()
    }

    /**
     * Opaque text such as "mailto:a@b" returns null before getQueryParameter, which throws on
     * opaque URIs. Hierarchical text without a uuid parameter also gives null.
     */
    fun parseBikeQRCodeText(qrCodeText: String): String? {
        return Uri.parse(qrCodeText)
            .takeIf { !it.isOpaque }
            ?.run { this.getQueryParameter("uuid") }
    }
}
