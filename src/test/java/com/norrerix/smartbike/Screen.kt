package com.norrerix.smartbike

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.WindowManagerGlobal
import android.widget.EditText
import android.widget.TextView
import org.robolectric.Shadows.shadowOf
import java.io.File

/** What the windows on the screen show: their texts, top window last, and a PNG of them. */
object Screen {
    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main looper until [done] holds, while the app's network calls come back (at most 30 s). */
    fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (true) {
            idle()
            if (done()) return
            check(System.currentTimeMillis() < end) { "Timed out waiting" }
            Thread.sleep(10)
        }
    }

    /** Clicks the shown view with this id, in the top window that has one. */
    fun click(id: Int) {
        windows().reversed().firstNotNullOf { it.findViewById<View>(id)?.takeIf { view -> view.isShown } }.performClick()
        idle()
    }

    /** The shown windows, the activity's first and the dialogs over it after. */
    fun windows(): List<View> = WindowManagerGlobal.getInstance().windowViews.filter { it.isShown }
            .sortedBy { (it.layoutParams as? WindowManager.LayoutParams)?.type ?: 0 }

    fun texts(): String = windows().joinToString("\n---\n") { root ->
        val lines = mutableListOf<String>()
        fun walk(view: View) {
            if (!view.isShown) return
            if (view is TextView) {
                val text = view.text?.toString().orEmpty().ifEmpty { if (view is EditText) view.hint?.let { "($it)" }.orEmpty() else "" }
                if (text.isNotBlank()) lines += text.trim()
            }
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(root)
        lines.joinToString("\n")
    }

    fun png(file: File) {
        val windows = windows()
        val bitmap = Bitmap.createBitmap(windows.maxOf { it.width }.coerceAtLeast(1),
                windows.maxOf { it.height }.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        bitmap.eraseColor(Color.WHITE)
        val canvas = Canvas(bitmap)
        windows.forEach { window ->
            canvas.save()
            canvas.translate((bitmap.width - window.width) / 2f, (bitmap.height - window.height) / 2f)
            window.draw(canvas)
            canvas.restore()
        }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
