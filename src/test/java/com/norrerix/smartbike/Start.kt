package com.norrerix.smartbike

import com.norrerix.stubs.server.Backend
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/**
 * The start: Robolectric creates App and launches SplashActivity as the launcher does, with the
 * server stand-in running; the texts on the screen are printed and, with native graphics, a PNG of
 * it is written to target/start.png. Run it with
 *     mvn -B -q test -Dtest=Start -Dsurefire.failIfNoSpecifiedTests=false -Drobolectric.graphicsMode=NATIVE
 * (on Arm Linux without the last flag: Robolectric ships no native graphics for it).
 */
@RunWith(RobolectricTestRunner::class)
class Start {
    @Test
    fun start() {
        Backend.start()
        try {
            AppRun.launch()
            println("=== On the screen ===\n" + Screen.texts())
            // Native graphics (robolectric.graphicsMode=NATIVE) run where Robolectric ships them (x86_64).
            if (System.getProperty("robolectric.graphicsMode") == "NATIVE") {
                val png = File("target/start.png")
                Screen.png(png)
                println("=== Picture: $png ===")
            }
        } finally {
            Backend.stop()
        }
    }
}
