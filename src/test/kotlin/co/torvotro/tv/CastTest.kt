/*
 * Exercises DLNA casting through the Connect SDK. A device name is offered through a system
 * property, and each test taps the DLNA icon and picks that device from the alert dialog's list.
 * The tests then compare what the device recorded (URL, title, command log, connection and volume)
 * with DlnaUtil's flags and the player's UI. The Hawk IS_TV flag, written before each activity
 * starts, decides whether casting is offered at all. Connectify and the discovery manager outlive
 * a single test, so the After hook ends the session, resets DlnaUtil's flags and clears the
 * property.
 */
package co.torvotro.tv

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.View
import android.widget.ImageView
import android.widget.ListView
import android.widget.SeekBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import co.torvotro.tv.Utilities.DlnaUtil
import co.torvotro.tv.View.Activities.LivePlayerActivity
import co.torvotro.tv.View.Activities.PlayerActivity
import co.torvotro.tv.customViews.DlnaView
import com.connectsdk.Connectify.Connectify
import com.connectsdk.device.ConnectableDevice
import com.connectsdk.discovery.DiscoveryManager
import com.google.android.exoplayer2.ui.PlayerView
import com.orhanobut.hawk.Hawk
import com.sothree.slidinguppanel.SlidingUpPanelLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class CastTest {

    /**
     * The same name is offered through the property, chosen in the picker and used by device() to
     * find the device.
     */
    private val tv = "Living Room TV"

    @Before
    fun offerADevice() {
        // This is set before each test builds any activity, and the After hook clears it again.
        System.setProperty("connectsdk.devices", tv)
    }

    /** The Connect SDK stand-in and Connectify are process-wide: leave no session behind. */
    @After
    fun endSession() {
        Connectify.instance.dlnaConnectionTermination()
        // DlnaUtil keeps these flags apart from the session, so they are reset here as well.
        DlnaUtil.isConnected = false
        DlnaUtil.isPlaying = false
        System.clearProperty("connectsdk.devices")
    }

    /**
     * first throws if discovery does not list the device, which fails the test.
     */
    private fun device(): ConnectableDevice = DiscoveryManager.getInstance().allDevices.first { it.friendlyName == tv }

    /** Taps the DLNA icon and picks the offered device in the picker. */
    private fun connect(icon: ImageView) {
        assertEquals(View.VISIBLE, icon.visibility)
        icon.performClick()
        // The picker is the latest alert dialog, and its list sits under android.R.id.list. The !!
        // fails the test if tapping the icon opened no dialog.
        val list = ShadowAlertDialog.getLatestAlertDialog()!!.findViewById<ListView>(android.R.id.list)
        // The position is found by matching each item's toString to the name, instead of assuming
        // the device's index.
        val position = (0 until list.adapter.count).first { list.adapter.getItem(it).toString() == tv }
        list.performItemClick(null, position, 0)
        idle()
        // The log is cleared after connecting, so later checks on log.last() or the whole log see
        // only commands caused by the test's own taps.
        device().log.clear()
    }

    @Test
    fun theHeaderOffersTheDeviceAndConnectingMarksTheIconConnected() {
        // IS_TV is written before the activity starts, so the header offers the DLNA icon.
        Hawk.put("IS_TV", false)
        val main = startMain().get()
        val icon = main.getCustomToolBarView().dlna
        idle()
        connect(icon)
        assertTrue(device().connected && DlnaUtil.isConnected)
        val connected = PorterDuffColorFilter(ContextCompat.getColor(main, R.color.colorPrimary), PorterDuff.Mode.SRC_IN)
        // The connected state shows as the icon's tint: colorPrimary applied with SRC_IN.
        assertEquals(connected, icon.colorFilter)
    }

    @Test
    fun thePlayerSendsTheChannelToThePickedDeviceAndThePanelDrivesIt() {
        Hawk.put("IS_TV", false)
        val activity = openChannel(PlayerActivity::class.java, 1)
        idle()
        connect(activity.findViewById(R.id.dlna))
        // Connecting sends the channel's HD stream and title to the device and pauses local
        // playback, as the playWhenReady check below shows.
        assertEquals("http://127.0.0.1:8090/streams/1/hd.m3u8", device().mediaUrl)
        assertEquals("Sport One HD", device().mediaTitle)
        assertFalse(activity.findViewById<PlayerView>(R.id.playerView).player!!.playWhenReady)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.showDlnaController).visibility)

        val panel = activity.findViewById<DlnaView>(R.id.dlnaController)
        // playPause toggles. The first tap sends pause and the second sends play, and each is read
        // back as the last log entry.
        panel.findViewById<View>(R.id.playPause).performClick()
        idle()
        assertEquals("pause", device().log.last())
        assertFalse(device().playing)
        panel.findViewById<View>(R.id.playPause).performClick()
        idle()
        assertEquals("play", device().log.last())
        assertTrue(DlnaUtil.isPlaying) // the state asked after play

        val bar = panel.findViewById<SeekBar>(R.id.volumeBar)
        // The listener is called directly with fromUser true. A progress of 40 becomes a volume of
        // 40/100 = 0.4 on both the device and DlnaUtil.
        shadowOf(bar).onSeekBarChangeListener.onProgressChanged(bar, 40, true)
        idle()
        assertEquals(0.4f, device().volume, 0.001f)
        assertEquals(0.4f, DlnaUtil.volume, 0.001f)
        assertEquals(40, bar.progress)

        // After choosing resolution2, the device gets the SD URL while the local player keeps its
        // HD item. While casting, the quality change reaches only the cast.
        activity.findViewById<View>(R.id.resolution1).performClick()
        activity.findViewById<View>(R.id.resolution2).performClick()
        assertEquals("http://127.0.0.1:8090/streams/1/sd.m3u8", device().mediaUrl)
        val local = activity.findViewById<PlayerView>(R.id.playerView).player!!.currentMediaItem!!.playbackProperties!!.uri
        assertEquals("http://127.0.0.1:8090/streams/1/hd.m3u8", local.toString())
    }

    @Test
    fun theLivePlayerSendsItsChannelToThePickedDevice() {
        Hawk.put("IS_TV", false)
        val activity = openChannel(LivePlayerActivity::class.java, 3)
        idle()
        connect(activity.findViewById(R.id.dlna))
        assertEquals("http://127.0.0.1:8090/streams/3/hd.m3u8", device().mediaUrl)
        assertEquals("Sport Max", device().mediaTitle)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.showDlnaController).visibility)
    }

    @Test
    fun confirmedDisconnectEndsTheSessionAndResetsThePanel() {
        Hawk.put("IS_TV", false)
        val activity = openChannel(PlayerActivity::class.java, 4)
        idle()
        connect(activity.findViewById(R.id.dlna))
        val panel = activity.findViewById<DlnaView>(R.id.dlnaController)
        val sliding = activity.findViewById<SlidingUpPanelLayout>(R.id.slidingLayout)
        // The panel is expanded first, so the later COLLAPSED check shows that disconnecting
        // collapses it.
        sliding.panelState = SlidingUpPanelLayout.PanelState.EXPANDED
        panel.findViewById<View>(R.id.disconnect).performClick()
        // Disconnect asks for confirmation first, and positive confirms. The device then logs
        // close before disconnect, in that order.
        panel.findViewById<TextView>(R.id.positive).performClick()
        idle()
        assertEquals(listOf("close", "disconnect"), device().log)
        assertFalse(device().connected || DlnaUtil.isConnected)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.showDlnaController).visibility)
        // After disconnecting, local playback resumes and the DLNA controller toggle is hidden.
        assertTrue(activity.findViewById<PlayerView>(R.id.playerView).player!!.playWhenReady)
        assertEquals(SlidingUpPanelLayout.PanelState.COLLAPSED, sliding.panelState)
    }

    @Test
    fun onATvNoCastingIsSetUp() {
        Hawk.put("IS_TV", true)
        val activity = openChannel(PlayerActivity::class.java, 1)
        idle()
        val icon = activity.findViewById<ImageView>(R.id.dlna)
        assertEquals(View.GONE, icon.visibility)
        // performClick returns false when no click listener is set, so on a TV the icon is hidden
        // and has no click handler, and no picker dialog appears.
        assertFalse(icon.performClick())
        assertNull(ShadowAlertDialog.getLatestAlertDialog())
    }
}
