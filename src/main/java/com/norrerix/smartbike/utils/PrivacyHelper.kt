/*
 * Turns a privacy notice into text where the user-agreement and privacy-policy titles become
 * tappable links that open WebActivity with that page's title and URL. initPrivacyTextView
 * installs the spannable built by createPrivacySpannable, whose link spans come from
 * createClickableSpan.
 */
package com.norrerix.smartbike.utils

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import com.norrerix.smartbike.R
import com.norrerix.smartbike.activity.WebActivity
import org.jetbrains.anko.startActivity

object PrivacyHelper {

    fun initPrivacyTextView(textView: TextView, privacyString: String) {
        val context = textView.context
        textView.text = createPrivacySpannable(context, privacyString)
        textView.isClickable = true
        // Without LinkMovementMethod the TextView would not deliver taps to the ClickableSpans.
        textView.movementMethod = LinkMovementMethod.getInstance()
        // Hides the highlight that LinkMovementMethod draws over a pressed link.
        textView.highlightColor = Color.TRANSPARENT
    }

    private fun createPrivacySpannable(context: Context, privacyString: String): SpannableString {
        val string1 = context.getString(R.string.user_agreement_book_title)
        val string2 = context.getString(R.string.privacy_policy_book_title)

        val spanString = SpannableString(privacyString)

        val clickableSpan1 = createClickableSpan(context, string1, UrlUtil.getUserAgreementUrl(context))
        val clickableSpan2 = createClickableSpan(context, string2, UrlUtil.getPrivacyPolicyUrl(context))

        // Each title is found case-insensitively at its first occurrence, so privacyString is
        // expected to contain both titles; each span covers exactly that title's length.
        var index1 = privacyString.indexOf(string1, 0, true)
        spanString.setSpan(clickableSpan1, index1, index1 + string1.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        index1 = privacyString.indexOf(string2, 0, true)
        spanString.setSpan(clickableSpan2, index1, index1 + string2.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

        return spanString
    }

    private fun createClickableSpan(context: Context, title: String, url: String): ClickableSpan {
        return object : ClickableSpan() {
            /**
             * Starts from the default link paint, then removes the underline and overrides its
             * color.
             */
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
                ds.color = 0xFF5B9BC5.toInt()
            }

            /**
             * Uses the TextView's context captured at build time and passes the title and URL as
             * the TITLE and URL extras.
             */
            override fun onClick(widget: View) {
                context.startActivity<WebActivity>(
                    Pair(WebActivity.TITLE, title),
                    Pair(WebActivity.URL, url)
                )
            }
        }
    }
}
