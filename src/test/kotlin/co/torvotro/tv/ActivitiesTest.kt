package co.torvotro.tv

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.ViewGroup
import co.torvotro.tv.Model.DataModels.Channel
import co.torvotro.tv.Model.DataModels.Streams
import co.torvotro.tv.PublicView.PublicActivity
import co.torvotro.tv.View.Activities.LivePlayerActivity
import co.torvotro.tv.View.Activities.MainActivity
import co.torvotro.tv.View.Activities.PlayerActivity
import co.torvotro.tv.View.Activities.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Each activity of the manifest is created, started and resumed with its content, and lives through the stand-in's answers. */
@RunWith(RobolectricTestRunner::class)
class ActivitiesTest {

    private val channel = Channel(id = 1, title = "Sport One HD", streams = Streams(
        hd = "http://127.0.0.1:8090/streams/1/hd.m3u8", sd = "http://127.0.0.1:8090/streams/1/sd.m3u8"))

    private fun <T : Activity> open(type: Class<T>, withChannel: Boolean = false): T {
        val intent = Intent(RuntimeEnvironment.getApplication(), type)
        if (withChannel) intent.putExtra("CHANNEL", channel)
        val activity = Robolectric.buildActivity(type, intent).setup().get()
        repeat(20) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        return activity
    }

    @Test
    fun splashAndMainOpen() {
        val splash = open(SplashActivity::class.java)
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        assertTrue(splash.isFinishing)
        assertShown(open(MainActivity::class.java))
    }

    @Test
    fun playersOpenWithAChannel() {
        assertShown(open(PlayerActivity::class.java, withChannel = true))
        assertShown(open(LivePlayerActivity::class.java, withChannel = true))
    }

    @Test
    fun publicOpens() {
        assertShown(open(PublicActivity::class.java))
    }

    private fun assertShown(activity: Activity) {
        assertFalse(activity.isFinishing)
        assertTrue(activity.javaClass.simpleName, activity.findViewById<ViewGroup>(android.R.id.content).childCount > 0)
    }
}
