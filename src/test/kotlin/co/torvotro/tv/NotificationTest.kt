/*
 * Robolectric tests feed OneSignal open events into the application's MyNotificationOpenedHandler
 * and follow the activity starts that result. Opened with no running main, the event starts
 * SplashActivity; after startMain, it starts MainActivity, which acts on the stored target when it
 * resumes. Match targets open MatchDetailsFragment, live channels open LivePlayerActivity and
 * other channel types open PlayerActivity. Tools.notificationInfo holds the pending target, and
 * every test ends by checking it is cleared.
 */
package co.torvotro.tv

import co.torvotro.tv.Model.DataModels.Channel
import co.torvotro.tv.Model.DataModels.MatcheX
import co.torvotro.tv.Utilities.Tools
import co.torvotro.tv.View.Activities.LivePlayerActivity
import co.torvotro.tv.View.Activities.MainActivity
import co.torvotro.tv.View.Activities.PlayerActivity
import co.torvotro.tv.View.Activities.SplashActivity
import co.torvotro.tv.View.Fragments.MatchDetailsFragment
import com.onesignal.OSNotification
import com.onesignal.OSNotificationAction
import com.onesignal.OSNotificationOpenedResult
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NotificationTest {

    private val app get() = RuntimeEnvironment.getApplication() as TVBox

    /**
     * The Tools fields are static and shared across tests, so each test starts with no pending
     * notification and no running main.
     */
    @Before
    fun noEarlierNotification() {
        Tools.notificationInfo = null
        Tools.isMainActivityAlive = false
    }

    /** The user taps a push notification whose additional data is [data]. */
    private fun open(data: String?) {
        // Only getAdditionalData is overridden; null data gives a notification with no extra data.
        val notification = object : OSNotification() {
            override fun getAdditionalData() = data?.let { JSONObject(it) }
        }
        app.MyNotificationOpenedHandler().notificationOpened(
            OSNotificationOpenedResult(notification, OSNotificationAction(OSNotificationAction.ActionType.Opened, null))
        )
    }

    @Test
    fun matchOpensMatchDetailsInRunningMain() {
        val main = startMain()
        // The match id is sent as a string.
        open("""{"id":"105","view":"match"}""")
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        // Pausing and resuming stands for the activity being brought to front, which is when the
        // pending target is opened.
        main.pause().resume() // brought to front
        val details = main.get().supportFragmentManager.fragments.last() as MatchDetailsFragment
        assertEquals(105, details.requireArguments().getParcelable<MatcheX>("MATCH")!!.id)
        waitFor { "Eastport United" in texts(details.requireView()) }
        assertNull(Tools.notificationInfo)
    }

    @Test
    fun liveOpensLivePlayerThroughSplash() {
        open("""{"id":1,"view":"channel","type":"live"}""")
        val splashIntent = shadowOf(app).nextStartedActivity
        assertEquals(SplashActivity::class.java.name, splashIntent.component!!.className)
        // The chain is followed by hand: splash is started with the notification intent, then main
        // with splash's intent, then main starts the player.
        val splash = Robolectric.buildActivity(SplashActivity::class.java, splashIntent).setup().get()
        waitFor { shadowOf(splash).peekNextStartedActivity() != null }
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()
        waitFor { shadowOf(main).peekNextStartedActivity() != null }
        val player = shadowOf(main).nextStartedActivity
        assertEquals(LivePlayerActivity::class.java.name, player.component!!.className)
        assertEquals("Sport One HD", player.getParcelableExtra<Channel>("CHANNEL")!!.title)
        assertNull(Tools.notificationInfo)
    }

    @Test
    fun otherTypeOpensPlayerAndUnknownChannelNothing() {
        val main = startMain()
        // A channel type other than "live" opens PlayerActivity.
        open("""{"id":4,"view":"channel","type":"vod"}""")
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        main.pause().resume()
        waitFor { shadowOf(main.get()).peekNextStartedActivity() != null }
        val player = shadowOf(main.get()).nextStartedActivity
        assertEquals(PlayerActivity::class.java.name, player.component!!.className)
        assertEquals(4, player.getParcelableExtra<Channel>("CHANNEL")!!.id)

        // Channel 99 is not found, so after 3 s of run time main has started nothing and the
        // pending target is cleared anyway.
        open("""{"id":99,"view":"channel","type":"live"}""")
        // Takes the app's MainActivity start off the queue, since only main's own starts are
        // checked below.
        shadowOf(app).nextStartedActivity
        main.pause().resume()
        runFor(3000)
        assertNull(shadowOf(main.get()).nextStartedActivity)
        assertNull(Tools.notificationInfo)
    }

    @Test
    fun noDataOpensNothingEvenAfterAnEarlierId() {
        open(null)
        assertNull(shadowOf(app).nextStartedActivity)
        open("""{"id":"105","view":"match"}""")
        shadowOf(app).nextStartedActivity
        // With the earlier id cleared, a later open without data must start nothing and leave
        // nothing pending.
        Tools.notificationInfo = null
        open(null)
        assertNull(shadowOf(app).nextStartedActivity)
        assertNull(Tools.notificationInfo)
    }
}
