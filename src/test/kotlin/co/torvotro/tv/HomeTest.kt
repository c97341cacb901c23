/*
 * Covers MainActivity's home screen: its eight rows, the adapter each row uses, what each tap
 * starts, the favourites row following the player's favourite toggle, and the error and retry
 * state. home() waits until seven rows have adapters, because the favourites row has none until a
 * favourite exists. Taps are checked through the next started intent and its CHANNEL extra, or
 * through the fragment manager for match details. The error test writes the failed state straight
 * into the fragment's view model, then lets retry load again.
 */
package co.torvotro.tv

import android.content.Intent
import android.content.ComponentName
import android.content.IntentFilter
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import co.torvotro.tv.Model.DataModels.Channel
import co.torvotro.tv.Model.DataModels.MatcheX
import co.torvotro.tv.Model.Networking.NetworkStatus
import co.torvotro.tv.View.Activities.LivePlayerActivity
import co.torvotro.tv.View.Activities.MainActivity
import co.torvotro.tv.View.Activities.PlayerActivity
import co.torvotro.tv.View.Adapters.*
import co.torvotro.tv.View.Fragments.MainFragment
import co.torvotro.tv.View.Fragments.MatchDetailsFragment
import co.torvotro.tv.ViewModel.MainViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
class HomeTest {

    /**
     * By default this starts a new MainActivity. A caller that passes its own controller keeps
     * control of the lifecycle.
     */
    private fun home(controller: ActivityController<MainActivity> = startMain()): MainActivity =
        controller.get().also { main -> waitFor("home rows") { main.screen().rows().count { it.adapter != null } == 7 } }

    private fun channelOf(intent: Intent?) = intent!!.getParcelableExtra<Channel>("CHANNEL")!!.id

    @Test
    fun homeShowsEveryRowWithItsOwnItems() {
        val main = home()
        // After a good load, the error and retry container is not shown.
        assertFalse(main.screen().findViewById<View>(R.id.customView_container).isShown)
        val rows = main.screen().rows()
        assertEquals(
            listOf(LiveCardAdapter::class.java, HotSchedulesAdapter::class.java, BigCardChannelAdapter::class.java,
                CircledChannelAdapter::class.java, null, CardChannelsAdapter::class.java, DailySchedulesAdapter::class.java,
                AdAdapter::class.java),
            rows.map { it.adapter?.javaClass })
        // Row 4, the favourites row, has no adapter yet and counts as 0.
        assertEquals(listOf(2, 4, 3, 7, 0, 2, 3, 1), rows.map { it.adapter?.itemCount ?: 0 })
        // the rows share one view pool: every shown item must be a holder of its own row's adapter
        rows.filter { it.adapter != null }.forEach { row ->
            assertTrue(row.childCount > 0)
            (0 until row.childCount).forEach { assertSame(row.adapter!!.javaClass, row.getChildViewHolder(row.getChildAt(it)).javaClass.enclosingClass) }
        }
        // Row titles sit beside each list in its parent, so texts are gathered from each row's
        // parent.
        val shown = rows.flatMap { texts(it.parent as View) }
        assertTrue(shown.toString(), shown.containsAll(listOf("Live now", "Sport Max", "Hot matches", "Southvale Rovers",
            "Featured", "All channels", "Sport Two HD", "News", "World News", "Today's matches", "Stub Promo")))
        // With no favourites, the favourites title is absent.
        assertFalse(shown.contains("Favourite channels"))
    }

    @Test
    fun eachTapStartsItsScreen() {
        val main = home()
        val rows = main.screen().rows()
        // Row 3 item 1 starts PlayerActivity with channel 2. Row 2 gives channel 4 and row 5 gives
        // channel 5. The live row 0 starts LivePlayerActivity with channel 3.
        rows[3].clickItem(1)
        nextStarted().let { assertEquals(PlayerActivity::class.java.name, it!!.component!!.className); assertEquals(2, channelOf(it)) }
        rows[2].clickItem(1)
        assertEquals(4, channelOf(nextStarted()))
        rows[5].clickItem(1)
        assertEquals(5, channelOf(nextStarted()))
        rows[0].clickItem(1)
        nextStarted().let { assertEquals(LivePlayerActivity::class.java.name, it!!.component!!.className); assertEquals(3, channelOf(it)) }

        // the ad: no app for its link -> message; with one -> the link is opened
        rows[7].clickItem(0)
        // With no app to open the ad's link, nothing starts and link_no_available_msg appears on
        // screen.
        assertEquals(null, nextStarted())
        assertTrue(texts(main.window.decorView).contains(main.getString(R.string.link_no_available_msg)))
        val link = Uri.parse("http://127.0.0.1:8090/promo/901")
        val browser = ComponentName("browser", "browser.Main")
        // An activity that handles VIEW for http in the default category is registered, so the
        // second tap resolves and starts a VIEW intent for the ad's link.
        shadowOf(main.packageManager).addActivityIfNotPresent(browser)
        shadowOf(main.packageManager).addIntentFilterForActivity(browser,
            IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("http") })
        rows[7].clickItem(0)
        nextStarted().let { assertEquals(Intent.ACTION_VIEW, it!!.action); assertEquals(link, it.data) }

        // The first daily schedule opens MatchDetailsFragment, with match 107 passed as the MATCH
        // argument.
        rows[6].clickItem(0)
        waitFor("match details") { main.supportFragmentManager.fragments.any { it is MatchDetailsFragment } }
        val details = main.supportFragmentManager.fragments.filterIsInstance<MatchDetailsFragment>().single()
        assertEquals(107, details.requireArguments().getParcelable<MatcheX>("MATCH")!!.id)
    }

    @Test
    fun favouriteOnPlayerShowsInHomeRowAndUnfavouriteRemovesIt() {
        val mainController = startMain()
        val main = home(mainController)
        // toggles the favourite on the player of the channel started last, then comes back home
        fun toggleOnPlayer(intent: Intent?) {
            // Home is paused and stopped, as when the player covers it. Home is resumed only after
            // the player is destroyed, so it shows the changed favourite.
            mainController.pause().stop()
            val player = Robolectric.buildActivity(PlayerActivity::class.java, intent).setup()
            player.get().findViewById<View>(R.id.favouriteContainer).performClick()
            player.pause().stop().destroy()
            mainController.restart().start().resume()
            idle()
        }
        main.screen().rows()[3].clickItem(1)
        toggleOnPlayer(nextStarted())
        val favourites = main.screen().rows()[4]
        // After the first toggle, the favourites row has exactly one item, and tapping it starts
        // channel 2 again.
        waitFor("favourites row") { favourites.adapter?.itemCount == 1 && favourites.childCount == 1 }
        assertTrue(texts(favourites.parent as View).contains(main.getString(R.string.favourite_channels)))
        favourites.clickItem(0)
        val intent = nextStarted()
        assertEquals(2, channelOf(intent))

        // A second toggle on the same channel removes it, hiding the row and its title.
        toggleOnPlayer(intent)
        assertFalse(main.screen().rows()[4].isShown)
        assertFalse(texts(main.screen()).contains(main.getString(R.string.favourite_channels)))
    }

    @Test
    fun errorShowsRetryAndRetryLoads() {
        val main = home()
        val fragment = main.supportFragmentManager.fragments.filterIsInstance<MainFragment>().single()
        val viewModel = ViewModelProvider(fragment)[MainViewModel::class.java]
        // what a failed GET home leaves: no sections and an error status (the stand-in cannot fail)
        viewModel.clearHome()
        (viewModel.networkStatus as MutableLiveData).value = NetworkStatus.Error(0)
        val retry = main.screen().findViewById<TextView>(R.id.customView_retryBut)
        // In the error state, retry is visible with the no_internet_connection text.
        assertEquals(View.VISIBLE, retry.visibility)
        assertEquals(main.getString(R.string.no_internet_connection), main.screen().findViewById<TextView>(R.id.customView_text).text.toString())

        retry.performClick()
        // Retry loads again, and success shows as eight home sections with the error container
        // hidden.
        waitFor("loaded again") { viewModel.homeSections.value?.size == 8 }
        assertFalse(main.screen().findViewById<View>(R.id.customView_container).isShown)
    }
}
