/*
 * Vibrates the device through the system Vibrator service, fetching the context from ContextUtil
 * on each call.
 */
package com.norrerix.smartbike.utils

import android.content.Context
import android.os.Vibrator

object VibratorUtil {
    /**
     * Durations in ms alternate wait and buzz: wait 100, buzz 400, twice.
     */
    private val defaultPattern = longArrayOf(100, 400, 100, 400)
    private val context: Context
        get() = ContextUtil.getContext()

    fun vibrator(pattern: LongArray = defaultPattern, repeat: Int = -1) {
        val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        // A repeat of -1 plays the pattern once.
        vibrator.vibrate(pattern, repeat)
    }

}
