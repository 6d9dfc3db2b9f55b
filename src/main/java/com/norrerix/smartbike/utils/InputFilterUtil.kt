package com.norrerix.smartbike.utils

import android.text.InputFilter

object InputFilterUtil {
    /**
     * Drops emoji and other symbols outside the basic plane.
     */
    val inputFilterProhibitEmoji = InputFilter { source, _, _, _, _, _ ->
        if (source.any { Character.isSurrogate(it) || Character.getType(it) == Character.OTHER_SYMBOL.toInt() }) "" else null
    }

    /**
     * Drops special characters: only letters, digits, spaces, '-' and '_' pass.
     */
    val inputFilterProhibitSP = InputFilter { source, _, _, _, _, _ ->
        if (source.all { it.isLetterOrDigit() || it == ' ' || it == '-' || it == '_' }) null else ""
    }
}
