/*
 * Displays a TextView's text with capitalization applied according to the view's capitalization
 * inputType flags; as a TransformationMethod it changes only what is drawn, not the stored text.
 * needTransformation lets callers test the same three flags before installing it, and
 * getTransformation picks one of the capWords, capSentences or capCharacters string extensions on
 * each call.
 */
package com.norrerix.smartbike.utils

import android.graphics.Rect
import android.text.InputType
import android.text.method.TransformationMethod
import android.view.View
import android.widget.TextView

class CapTransformationMethod : TransformationMethod {

    companion object {
        fun needTransformation(textView: TextView) = textView.inputType.and(InputType.TYPE_TEXT_FLAG_CAP_WORDS) != 0 ||
                textView.inputType.and(InputType.TYPE_TEXT_FLAG_CAP_SENTENCES) != 0 ||
                textView.inputType.and(InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS) != 0
    }

    override fun onFocusChanged(view: View?, sourceText: CharSequence?, focused: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
    }

    override fun getTransformation(source: CharSequence, view: View?): CharSequence {
        val textView = view as? TextView ?: return source
        val string = source.toString()
        return when {
            // Checked in order, so when several flags are set CAP_WORDS wins, then CAP_SENTENCES.
            textView.inputType.and(InputType.TYPE_TEXT_FLAG_CAP_WORDS) != 0 -> string.capWords()
            textView.inputType.and(InputType.TYPE_TEXT_FLAG_CAP_SENTENCES) != 0 -> string.capSentences()
            textView.inputType.and(InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS) != 0 -> string.capCharacters()
            else -> string
        }
    }
}
