/*
 * Robolectric tests open PlayerActivity on channels from the local server. They check the title,
 * the URI the ExoPlayer is playing, HD and SD switching, favourites, the quality menu tied to the
 * controller, switching to a suggested channel in place, and the signal meter. Streams follow the
 * pattern built by stream(), so a check on the played URI also shows which channel and quality are
 * playing. The meter test drives PingManager.listener by hand and reads the label after each
 * value.
 */
package co.torvotro.tv

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.torvotro.tv.Model.DataModels.Channel
import co.torvotro.tv.Model.DataModels.Notification
import co.torvotro.tv.Utilities.PingManager
import co.torvotro.tv.View.Activities.PlayerActivity
import com.google.android.exoplayer2.Player
import com.orhanobut.hawk.Hawk
import com.google.android.exoplayer2.ui.PlayerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PlayerTest {

    /**
     * Returns the URI of the current media item as text; with no player or no item this is "null".
     */
    private fun PlayerActivity.playing() =
        findViewById<PlayerView>(R.id.playerView).player?.currentMediaItem?.playbackProperties?.uri.toString()

    private fun PlayerActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun stream(id: Int, quality: String) = "http://127.0.0.1:8090/streams/$id/$quality.m3u8"

    @Test
    fun openingAChannelShowsItsTitleAndPlaysItsHdStream() {
        val activity = openChannel(PlayerActivity::class.java, 1)
        assertEquals("Sport One HD", activity.text(R.id.upperChannelTitle))
        assertEquals(stream(1, "hd"), activity.playing())
    }

    @Test
    fun choosingSdReplaysTheSdStreamOnlyWhenTheChannelHasOne() {
        // resolution1 opens the quality menu and resolution2 picks SD; afterwards resolution1
        // reads "SD".
        val activity = openChannel(PlayerActivity::class.java, 1)
        activity.findViewById<View>(R.id.resolution1).performClick()
        activity.findViewById<View>(R.id.resolution2).performClick()
        assertEquals(stream(1, "sd"), activity.playing())
        assertEquals("SD", activity.text(R.id.resolution1))

        // Channel 2 has no SD stream, so the menu offers no second option and HD keeps playing.
        val noSd = openChannel(PlayerActivity::class.java, 2)
        noSd.findViewById<View>(R.id.resolution1).performClick()
        assertEquals(View.GONE, noSd.findViewById<View>(R.id.resolution2).visibility)
        assertEquals(stream(2, "hd"), noSd.playing())
    }

    @Test
    fun favouriteTogglesHidingControlsClosesTheQualityMenuAndANotificationClosesTheScreen() {
        val activity = openChannel(PlayerActivity::class.java, 1)
        val favourite = activity.findViewById<View>(R.id.favouriteContainer)
        // Favourites are stored with Hawk under "FAVOURITE_CHANNELS"; a second tap removes the
        // channel again.
        favourite.performClick()
        assertEquals(listOf(1), Hawk.get<ArrayList<Channel>>("FAVOURITE_CHANNELS").map { it.id })
        favourite.performClick()
        assertTrue(Hawk.get<ArrayList<Channel>>("FAVOURITE_CHANNELS").isEmpty())

        val playerView = activity.findViewById<PlayerView>(R.id.playerView)
        // The quality menu is opened while the controller shows, and must close when the
        // controller hides.
        playerView.showController()
        activity.findViewById<View>(R.id.resolution1).performClick()
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.resolution2).visibility)
        playerView.hideController()
        assertEquals(View.GONE, activity.findViewById<View>(R.id.resolution2).visibility)

        (activity.application as TVBox).notificationListener!!.invoke(Notification())
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aSuggestionFromTheCategorySwitchesTheChannelInPlace() {
        val activity = openChannel(PlayerActivity::class.java, 1)
        val list = activity.findViewById<RecyclerView>(R.id.rvChannels)
        // Two channels are expected in the suggestion list. Measuring and laying out by hand
        // creates the view holders that are clicked below.
        waitFor { list.adapter!!.itemCount == 2 }
        list.measure(0, 0); list.layout(0, 0, 1000, 1000)
        val item = list.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals("Sport Max", item.findViewById<TextView>(R.id.title).text.toString())
        // Row 1 is channel 3, "Sport Max"; tapping it changes the title and the stream in the same
        // activity.
        item.findViewById<View>(R.id.container).performClick()
        idle()
        assertEquals("Sport Max", activity.text(R.id.upperChannelTitle))
        assertEquals(stream(3, "hd"), activity.playing())
    }

    @Test
    fun signalMeterClassifiesLatencyAgainstTheBoundsAndAnOutageRebuildsTheStream() {
        val activity = openChannel(PlayerActivity::class.java, 4)
        val player = activity.findViewById<PlayerView>(R.id.playerView).player!!
        waitFor { player.playerError != null } // the stand-in server serves no stream
        // Sends a latency value to the activity's ping listener, runs pending work and returns the
        // label it shows.
        fun meter(ping: Int): String {
            PingManager.listener!!.invoke(ping)
            idle()
            return activity.text(R.id.signalMessage)
        }
        assertEquals("Excellent", meter(30)) // settings: good 30, bad 70
        // The bounds are inclusive: 30 is still Excellent, 31 to 70 is Good, 71 and up is Bad.
        assertEquals("Good", meter(31))
        assertEquals("Good", meter(70))
        assertEquals("Bad", meter(71))
        assertEquals("Bad", meter(Int.MAX_VALUE))
        // After a Bad reading, the loading indicator is shown.
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.loadingProgress).visibility)
        // A reading back under the good bound clears the player error and leaves the player
        // buffering again, as after the stream is rebuilt.
        assertEquals("Excellent", meter(10))
        assertNull(player.playerError)
        assertEquals(Player.STATE_BUFFERING, player.playbackState)
    }
}
