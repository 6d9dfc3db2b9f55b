/*
 * Plays one shared alarm sound, created once from the app context. A call while it is still
 * playing does nothing.
 */
package com.norrerix.smartbike.utils

import android.media.MediaPlayer
import com.norrerix.smartbike.R

object AlarmPlayerUtil {

    private val mediaPlayer = MediaPlayer.create(ContextUtil.getContext(), R.raw.alarm)

    fun play() {
        if (!mediaPlayer.isPlaying) {
            mediaPlayer.start()
        }
    }

}
