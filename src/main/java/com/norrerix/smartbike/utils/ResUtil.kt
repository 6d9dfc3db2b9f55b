/*
 * Formats string resources through the application context.
 */
package com.norrerix.smartbike.utils

import androidx.annotation.StringRes

object ResUtil {
    fun getString(@StringRes id: Int, vararg args: Any?): String =
        ContextUtil.getContext().getString(id, *args)
}
