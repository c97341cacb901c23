/*
 * Covers the channels tab: categories and their sections, the header search, and the recently
 * opened channels kept in Hawk. The tests open the tab by tapping the bottom bar's second child,
 * tap list items, and wait for the expected texts or counts. They then read the started channel
 * from the next intent's CHANNEL extra. One test also checks that recreating a category's view or
 * going back leaves a single LiveData observer. Another checks that a section row hidden for being
 * empty shows again when it is bound with data.
 */
package co.torvotro.tv

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import co.torvotro.tv.Model.DataModels.Channel
import co.torvotro.tv.Model.DataModels.Data
import co.torvotro.tv.Model.DataModels.Section
import co.torvotro.tv.View.Activities.MainActivity
import co.torvotro.tv.View.Adapters.SectionsAdapter
import co.torvotro.tv.ViewModel.MainViewModel
import com.orhanobut.hawk.Hawk
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ChannelsTest {

    /**
     * The !! fails the test when no activity was started or it has no CHANNEL extra.
     */
    private fun channelOfNextStarted() = nextStarted()!!.getParcelableExtra<Channel>("CHANNEL")!!.id

    private fun MainActivity.list(id: Int): RecyclerView = screen().findViewById(id)

    /** Opens the channels tab and the search from the header; returns the search field. */
    private fun openSearch(main: MainActivity): EditText {
        // Child 1 of the bottom bar is the channels tab. The search icon is only expected to be
        // shown there.
        main.findViewById<ViewGroup>(R.id.bottomBar).getChildAt(1).performClick()
        val search = main.header().findViewById<View>(R.id.barSearch)
        assertTrue(search.isShown)
        search.performClick()
        idle()
        return main.header().findViewById(R.id.barSearchText)
    }

    private fun MainActivity.results(text: String, expected: List<String>): RecyclerView {
        header().findViewById<EditText>(R.id.barSearchText).setText(text)
        // Waiting for both the texts in order and the adapter count keeps results from an earlier
        // query from passing. For zzz that means no texts and a count of 0.
        waitFor("results for '$text': $expected") { texts(screen()) == expected && list(R.id.rvSearch).adapter!!.itemCount == expected.size }
        return list(R.id.rvSearch)
    }

    @Test
    fun categoryShowsItsSectionsAndASecondCategoryItsOwn() {
        val main = startMain().get()
        main.findViewById<ViewGroup>(R.id.bottomBar).getChildAt(1).performClick()
        // The channels tab lists three categories.
        waitFor("categories") { main.list(R.id.rvCategories).childCount == 3 }
        assertEquals(listOf("Sports", "News", "Kids"), texts(main.screen()))

        main.list(R.id.rvCategories).clickItem(0)
        waitFor("Sports sections") { main.screen().rows().count { it.childCount > 0 } == 2 }
        assertEquals("Sports", main.header().findViewById<TextView>(R.id.barTitle).text.toString())
        assertEquals(listOf("Sports HD", "More Sports"), texts(main.screen()))
        // Sports has two sections, holding 2 channels and 1 channel.
        assertEquals(listOf(2, 1), main.screen().rows().map { it.adapter!!.itemCount })
        main.screen().rows()[0].clickItem(1)
        assertEquals(2, channelOfNextStarted())
        val category = main.top()
        // Detach followed by attach rebuilds the fragment's view but keeps the fragment and its
        // ViewModel. One observer afterwards shows that the rebuilt view did not add a second
        // observer.
        main.supportFragmentManager.beginTransaction().detach(category).commitNow()
        main.supportFragmentManager.beginTransaction().attach(category).commitNow()
        waitFor("Sports sections again") { main.screen().rows().count { it.childCount > 0 } == 2 }
        assertEquals(1, ViewModelProvider(category)[MainViewModel::class.java].categorySections.observers())

        // Back returns to the category list, whose LiveData must also have just one observer.
        main.onBackPressed()
        waitFor("categories again") { main.list(R.id.rvCategories).childCount == 3 }
        assertEquals(1, ViewModelProvider(main.top())[MainViewModel::class.java].categories.observers())
        main.list(R.id.rvCategories).clickItem(1)
        waitFor("News sections") { main.screen().rows().count { it.childCount > 0 } == 1 }
        assertEquals(listOf("News"), texts(main.screen()))
        main.screen().rows()[0].clickItem(1)
        assertEquals(5, channelOfNextStarted())
    }

    @Test
    fun aSectionRowHiddenForNoChannelsShowsAgainForOneWithChannels() {
        // The holder is made straight from the adapter. Binding an empty single_line section hides
        // the container, and rebinding the same holder with one item must show it again, as
        // happens when holders are reused.
        val holder = SectionsAdapter("LINE_DYNAMIC").onCreateViewHolder(FrameLayout(startMain().get()), 0)
        holder.bindData(Section(data = arrayListOf(), type = "single_line"))
        assertEquals(View.GONE, holder.itemView.findViewById<View>(R.id.container).visibility)
        holder.bindData(Section(data = arrayListOf(Data(id = 1)), type = "single_line"))
        assertEquals(View.VISIBLE, holder.itemView.findViewById<View>(R.id.container).visibility)
    }

    @Test
    fun searchFindsByPartOfTheTitleAndNothingForNoMatch() {
        val main = startMain().get()
        openSearch(main)
        // The lowercase query matches titles starting with Sport, so matching ignores case.
        // Tapping the third result starts channel 3.
        val found = main.results("sport", listOf("Sport One HD", "Sport Two HD", "Sport Max"))
        found.clickItem(2)
        assertEquals(3, channelOfNextStarted())
        main.results("zzz", emptyList())
    }

    @Test
    fun blankTextShowsTheSixNewestOpenedChannels() {
        val main = startMain().get()
        openSearch(main)
        // Seven channels are opened in this order with ids 1 to 7. The query i matches only Kids
        // Fun and Cartoon Time.
        main.results("sport", listOf("Sport One HD", "Sport Two HD", "Sport Max")).apply { (0..2).forEach { clickItem(it) } }
        main.results("news", listOf("News 24", "World News")).apply { (0..1).forEach { clickItem(it) } }
        main.results("i", listOf("Kids Fun", "Cartoon Time")).apply { (0..1).forEach { clickItem(it) } }

        val newestFirst = listOf("Cartoon Time", "Kids Fun", "World News", "News 24", "Sport Max", "Sport Two HD")
        // A blank query lists the recent channels newest first, capped at six. The first opened,
        // id 1, has dropped out, leaving ids 7 down to 2 in SAVED_CHANNELS.
        main.results("", newestFirst)
        assertEquals(listOf(7, 6, 5, 4, 3, 2), Hawk.get<List<Channel>>("SAVED_CHANNELS").map { it.id })
    }
}
