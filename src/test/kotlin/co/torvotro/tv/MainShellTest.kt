/*
 * Robolectric tests check the main activity's shell: the bottom tabs, the top bar's title, search
 * and back buttons, the ping thread started from settings, and the update dialog. Each tap is
 * followed by 100 ms of run time, so the fragment change has landed before top() and the title are
 * read. The update tests switch the stub to an update kind before the activity starts, and set
 * "update/false" back in a finally block, so a failed wait does not leave later tests with a
 * dialog.
 */
package co.torvotro.tv

import android.content.Intent
import android.view.View
import android.widget.TextView
import co.torvotro.tv.Utilities.PingManager
import co.torvotro.tv.View.Activities.MainActivity
import co.torvotro.tv.View.Fragments.ChannelsFragment
import co.torvotro.tv.View.Fragments.LeaguesFragment
import co.torvotro.tv.View.Fragments.MainFragment
import co.torvotro.tv.View.Fragments.MatchesFragment
import co.torvotro.tv.View.Fragments.SearchFragment
import co.torvotro.tv.customViews.ScaledPopupDialogView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainShellTest {

    private fun MainActivity.title() = findViewById<TextView>(R.id.barTitle).text.toString()

    private fun MainActivity.tap(id: Int) {
        findViewById<View>(id).performClick()
        runFor(100)
    }

    @Test
    fun tabsShowTheirFragmentAndTitle() {
        val main = startMain().get()
        assertTrue(main.top() is MainFragment)
        assertEquals("Main", main.title())
        // The loop ends on tab_main, so it also checks that returning to Main after the other tabs
        // restores its fragment and title.
        for ((tab, page, title) in listOf(
            Triple(R.id.tab_channels, ChannelsFragment::class, "Channels"),
            Triple(R.id.tab_matches, MatchesFragment::class, "Matches"),
            Triple(R.id.tab_leagues, LeaguesFragment::class, "Leagues"),
            Triple(R.id.tab_main, MainFragment::class, "Main")
        )) {
            main.tap(tab)
            assertEquals(page, main.top()::class)
            assertEquals(title, main.title())
        }
    }

    @Test
    fun searchOpensAndBackPopsThenLeaves() {
        val main = startMain().get()
        main.tap(R.id.tab_channels)
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.barSearch).visibility)
        main.tap(R.id.barSearch)
        assertTrue(main.top() is SearchFragment)
        assertEquals("Search", main.title())
        // The bar's back arrow pops the search screen and then hides itself, since Channels is a
        // tab root.
        main.tap(R.id.barBackNavigation)
        assertTrue(main.top() is ChannelsFragment)
        assertEquals("Channels", main.title())
        assertEquals(View.GONE, main.findViewById<View>(R.id.barBackNavigation).visibility)
        // Nothing is left on the back stack, so system back finishes the activity.
        main.onBackPressed()
        assertTrue(main.isFinishing)
    }

    @Test
    fun settingsWithoutUpdateStartPingAndShowNoDialog() {
        // Setting good to -1 means the wait below can only pass once the settings response has set
        // it to 30.
        PingManager.good = -1
        // Threads alive before start are subtracted, so only the ping thread this activity started
        // is counted.
        val before = pingThreads()
        val main = startMain().get()
        waitFor { PingManager.good == 30 }
        assertFalse(main.findViewById<ScaledPopupDialogView>(R.id.messageDialog).isVisible)
        val started = pingThreads() - before
        assertEquals(1, started.size)
        // cancel must end that thread; a join of up to 2 s is allowed before it is checked as
        // stopped.
        PingManager.cancel()
        started.single().join(2000)
        assertFalse(started.single().isAlive)
    }

    private fun pingThreads() = Thread.getAllStackTraces().keys.filter { it.name == "HandlerThread" }.toSet()

    /**
     * Waits until the message dialog is visible, and restores the non-update stub even if that
     * wait fails.
     */
    private fun mainWithUpdate(kind: String): MainActivity {
        stub("update/$kind")
        try {
            return startMain().get().also { main -> waitFor { main.findViewById<ScaledPopupDialogView>(R.id.messageDialog).isVisible } }
        } finally {
            stub("update/false")
        }
    }

    @Test
    fun updateDialogOpensUrlAndForceHidesSecondButton() {
        val main = mainWithUpdate("true")
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.negative).visibility)
        // The positive button opens the store page through an ACTION_VIEW intent and closes the
        // dialog.
        main.tap(R.id.positive)
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("https://play.google.com/store/apps/details?id=co.torvotro.tv", intent.dataString)
        assertFalse(main.findViewById<ScaledPopupDialogView>(R.id.messageDialog).isVisible)

        // A forced update leaves only the positive button, so the dialog cannot be dismissed.
        assertEquals(View.GONE, mainWithUpdate("force").findViewById<View>(R.id.negative).visibility)
    }
}
