/*
 * Starts SplashActivity under Robolectric and checks where it routes for each answer of the status
 * check, what it keeps in Hawk, and that MainActivity's socket follows the app into the
 * background. The status answer is chosen with stub, and each test that changes it sets
 * status/true again in finally, the answer the other tests expect.
 */
package co.torvotro.tv

import android.app.Activity
import android.content.Intent
import androidx.startup.InitializationProvider
import co.torvotro.tv.PublicView.PublicActivity
import co.torvotro.tv.Utilities.Consts
import co.torvotro.tv.Utilities.Tools
import co.torvotro.tv.View.Activities.MainActivity
import co.torvotro.tv.View.Activities.SplashActivity
import com.orhanobut.hawk.Hawk
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class StartTest {

    private fun splash(): Activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()

    /**
     * nextStartedActivity hands each started intent out once, so the loop keeps it in next as soon
     * as it appears.
     */
    private fun routeOf(splash: Activity): Intent {
        var next: Intent? = null
        waitFor { shadowOf(splash).nextStartedActivity?.also { next = it } != null }
        return next!!
    }

    @Test
    fun statusTrueOpensMainAndStoresUser() {
        val splash = splash()
        assertEquals(MainActivity::class.java.name, routeOf(splash).component!!.className)
        // The default false makes a missing key fail.
        assertTrue(Hawk.get(Consts.HRINS_USER, false))
        assertTrue(splash.isFinishing)
    }

    @Test
    fun storedUserOpensMainWithoutCheck() {
        // The flag is stored before the splash starts, so it must route without the status check.
        Hawk.put(Consts.HRINS_USER, true)
        val splash = splash()
        // at once, before any answer could arrive, and nothing more once answers had time to come
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        runFor(1000)
        assertNull(shadowOf(splash).nextStartedActivity)
    }

    @Test
    fun statusFalseOpensPublic() {
        stub("status/false")
        try {
            val splash = splash()
            assertEquals(PublicActivity::class.java.name, routeOf(splash).component!!.className)
            // A false status stores no user flag at all.
            assertFalse(Hawk.contains(Consts.HRINS_USER))
        } finally {
            stub("status/true")
        }
    }

    @Test
    fun failedCheckShowsNotSupportedAndNoRoute() {
        stub("status/fail")
        try {
            val splash = splash()
            waitFor { ShadowToast.getTextOfLatestToast() != null }
            assertEquals(splash.getString(R.string.app_not_supported), ShadowToast.getTextOfLatestToast())
            assertNull(shadowOf(splash).nextStartedActivity)
            // With no route the splash stays open on the toast.
            assertFalse(splash.isFinishing)
        } finally {
            stub("status/true")
        }
    }

    @Test
    fun socketFollowsTheAppIntoTheBackgroundUnlessTheUserJoined() {
        val socket = (RuntimeEnvironment.getApplication() as TVBox).socketIoFactory
        // Robolectric runs no manifest provider by itself; a device starts this one with the process
        Robolectric.setupContentProvider(InitializationProvider::class.java, "co.torvotro.tv.androidx-startup")
        val main = startMain()
        waitFor { socket.isConnected() }
        try {
            // isUserJoined is global state, so the finally block sets it back for other tests;
            // while true, a stop must leave the socket connected, and 1500 ms gives a disconnect
            // time to show.
            Tools.isUserJoined = true
            main.pause().stop()
            runFor(1500)
            assertTrue(socket.isConnected())
            main.restart().resume()
            Tools.isUserJoined = false
            main.pause().stop()
            waitFor { !socket.isConnected() }
            main.restart().resume()
            waitFor { socket.isConnected() }
        } finally {
            Tools.isUserJoined = false
        }
    }
}
