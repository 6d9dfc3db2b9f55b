/*
 * Lists the binding sources in the databinding source folder, loads each class by name and calls
 * its static inflate(LayoutInflater) by reflection inside a fresh AppCompatActivity given
 * AppTheme, then sets the root as content and drains the main looper. Errors are collected as
 * "name: root cause" lines rather than thrown, so one run reports every binding that fails.
 */
package com.norrerix.smartbike.databinding

import android.os.Looper
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.norrerix.smartbike.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.lang.reflect.InvocationTargetException

/**
 * Every binding class inflates its layout in an activity with the app theme: each view it binds is
 * there, of its type, and each fragment the layout names is created.
 */
@RunWith(RobolectricTestRunner::class)
class BindingInflateTest {
    @Test
    fun everyBindingInflatesWithTheAppTheme() {
        // The path is relative to the test's working directory; each file name minus ".java" is
        // taken as a class name.
        val names = File("src/main/java/com/norrerix/smartbike/databinding").list()!!.map { it.removeSuffix(".java") }
        val failures = names.sorted().mapNotNull { name ->
            try {
                // The theme is set on the instance before setup(), so it is in place when onCreate
                // runs.
                val host = Robolectric.buildActivity(AppCompatActivity::class.java).also { it.get().setTheme(R.style.AppTheme) }.setup().get()
                val binding = Class.forName("com.norrerix.smartbike.databinding.$name")
                        .getMethod("inflate", LayoutInflater::class.java).invoke(null, host.layoutInflater) as ViewBinding
                host.setContentView(binding.root)
                shadowOf(Looper.getMainLooper()).idle()
                null
            } catch (e: Exception) {
                // Reflection wraps what inflate throws in InvocationTargetException; it is
                // unwrapped, then the deepest cause in the chain is reported.
                val cause = if (e is InvocationTargetException) e.targetException else e
                "$name: ${generateSequence(cause) { it.cause }.last()}"
            }
        }
        // Fails when a binding is added or removed, even though the loop itself covers whatever it
        // lists.
        assertEquals(153, names.size)
        // Comparing with "" makes a failure print every collected line.
        assertEquals("", failures.joinToString("\n"))
    }
}
