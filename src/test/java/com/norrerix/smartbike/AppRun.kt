package com.norrerix.smartbike

import android.app.Activity
import android.content.Intent
import com.norrerix.smartbike.activity.SplashActivity
import com.norrerix.smartbike.mvp.model.AccountModel
import com.norrerix.smartbike.network.RetrofitClient
import com.norrerix.stubs.server.Backend
import com.norrerix.stubs.server.BackendState
import okhttp3.OkHttpClient
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers

/**
 * The app as a rider meets it: the server stand-in running with a fresh state, SplashActivity
 * launched as the launcher does, consent given in its privacy dialog, and the screen it opens.
 */
object AppRun {
    fun backend(): BackendState = BackendState().also { Backend.start().state = it }

    /**
     * Stops the server stand-in once the app's calls under way have come back and the main looper
     * has handled them: the looper is emptied between tests while the app's objects live on, and
     * an answer dropped there would leave a request joined for ever (Publisher).
     */
    fun stop() {
        settle()
        Backend.stop()
    }

    /** Waits until the app has no call under way and the main looper has handled the answers. */
    fun settle() {
        val client = ReflectionHelpers.getStaticField<Lazy<RetrofitClient>>(RetrofitClient::class.java, "instance\$delegate").value
        val calls = (client.retrofit.callFactory() as OkHttpClient).dispatcher()
        val end = System.currentTimeMillis() + 10_000
        var quiet = 0
        while (quiet < 5 && System.currentTimeMillis() < end) {
            Screen.idle()
            Thread.sleep(20)
            quiet = if (calls.runningCallsCount() == 0) quiet + 1 else 0
        }
    }

    fun launch(): Activity = Robolectric.buildActivity(SplashActivity::class.java,
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get().also { Screen.idle() }

    /** Launches the app, agrees to the privacy terms and returns the activity that opens next. */
    fun startAgreed(): Activity {
        val splash = launch()
        Screen.click(com.norrerix.smartbike.R.id.text_agree)
        return next(splash)
    }

    /** The activity that [from] started last, created and resumed. */
    fun next(from: Activity): Activity {
        val intent = shadowOf(from).nextStartedActivity ?: error("${from.javaClass.simpleName} started nothing")
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(type, intent).setup().get().also { Screen.idle() }
    }

    /**
     * Signs in through the app's own account model, as the sign-in screens do. The polls of an
     * earlier test's screens still tick with the old token; an answer "not signed in" that comes
     * back after this sign-in signs the rider out again (NetworkMapper), so it signs in once more.
     */
    fun signIn(phone: String, password: String) {
        while (true) {
            val login = AccountModel.login(phone = phone, countryCode = "86", password = password, loginType = 11).test()
            Screen.idleUntil { login.isTerminated }
            login.assertNoErrors()
            settle()
            if (Glob.isLogin) return
            // the sign-out opened the sign-in screen
            shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
        }
    }
}
