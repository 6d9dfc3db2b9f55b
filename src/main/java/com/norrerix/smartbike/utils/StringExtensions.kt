/*
 * Adds String extensions that upper-case each character that TextUtils.getCapsMode flags under
 * word, sentence or character capitalisation mode, and copy every other character unchanged.
 */
package com.norrerix.smartbike.utils

import android.text.TextUtils

fun String.capWords() = capitalize(this, TextUtils.CAP_MODE_WORDS)

fun String.capSentences() = capitalize(this, TextUtils.CAP_MODE_SENTENCES)

fun String.capCharacters() = capitalize(this, TextUtils.CAP_MODE_CHARACTERS)


private fun capitalize(text: String, reqModes: Int): String {
    val stringBuilder = StringBuilder()
    text.forEachIndexed { index, char ->
        val capModes = TextUtils.getCapsMode(text, index, reqModes)
        when (capModes) {
            // Zero means no requested mode applies at this index.
            0 -> stringBuilder.append(char)
            else -> stringBuilder.append(char.toUpperCase())
        }
    }
    return stringBuilder.toString()
}
