package com.norrerix.smartbike.utils

import android.os.AsyncTask
import com.norrerix.smartbike.config.Constant
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Writes text into a new file under Constant.DIR.LOG, named by fileName or else by the time.
 */
class SaveLogTask(private val text: String, private val fileName: String?) : AsyncTask<Unit, Unit, File>() {
    override fun doInBackground(vararg params: Unit?): File {
        val dir = File(Constant.DIR.LOG).apply { mkdirs() }
        val name = fileName ?: SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date()) + ".txt"
        return File(dir, name).apply { writeText(text) }
    }
}
