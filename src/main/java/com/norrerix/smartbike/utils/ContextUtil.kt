/*
 * Holds the application context for the whole process; init must run first, or getContext throws.
 */
package com.norrerix.smartbike.utils

import android.content.Context

object ContextUtil {
    @Volatile
    private var context: Context? = null

    fun init(context: Context) {
        this.context = context.applicationContext
    }

    fun getContext() = context ?: throw Throwable("have you init ContextUtil")
}
