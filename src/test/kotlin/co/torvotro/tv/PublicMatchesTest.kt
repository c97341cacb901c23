/*
 * Runs PublicActivity under Robolectric and checks the matches list and the match sheet against
 * the server's answers. openPublic must come first: it waits until the list adapter holds rows,
 * and the private extensions then read MatchesAdapter items through the fragment's view. Pulls
 * call the refresh listener for an edge, and stub switches failures on; answers arrive on other
 * threads, so every step waits before reading views.
 */
package co.torvotro.tv

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import co.torvotro.tv.Model.DataModels.MatcheX
import co.torvotro.tv.Model.Networking.NetworkStatus
import co.torvotro.tv.PublicView.PublicActivity
import co.torvotro.tv.PublicView.PublicMatchDetailsFragment
import co.torvotro.tv.PublicView.PublicMatchesFragment
import co.torvotro.tv.PublicView.PublicViewModel
import co.torvotro.tv.View.Adapters.MatchesAdapter
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
class PublicMatchesTest {

    /**
     * setup() takes the activity to resumed and idle() runs its posted work; single() throws
     * unless exactly one fragment is attached, and the wait is needed because the first page
     * arrives later.
     */
    private fun openPublic(): PublicMatchesFragment {
        val activity = Robolectric.buildActivity(PublicActivity::class.java).setup().get()
        idle()
        val fragment = activity.supportFragmentManager.fragments.single() as PublicMatchesFragment
        waitFor("public matches") { fragment.rows.isNotEmpty() }
        return fragment
    }

    private val PublicMatchesFragment.rv get() = requireView().findViewById<RecyclerView>(R.id.rvMatches)
    private val PublicMatchesFragment.rows get() = (rv.adapter as MatchesAdapter).items
    /**
     * days throws on a null row, while ids drops null rows and null ids.
     */
    private fun PublicMatchesFragment.days() = rows.filter { it!!.isHeader }.map { it!!.date }
    private fun PublicMatchesFragment.ids() = rows.mapNotNull { it?.id }

    /**
     * If no row has the id, indexOfFirst gives -1 and clickRow fails on the missing view holder;
     * the sheet is taken as the last child fragment after 300 ms.
     */
    private fun PublicMatchesFragment.openSheet(id: Int): PublicMatchDetailsFragment {
        rv.clickRow(rows.indexOfFirst { it?.id == id })
        runFor(300)
        return childFragmentManager.fragments.last() as PublicMatchDetailsFragment
    }

    @Test
    fun publicListShowsDaysInOrderAndPagesAboveAndBelow() {
        val fragment = openPublic()
        assertEquals((-3..3).map(::day), fragment.days())
        assertEquals(listOf(102, 103, 104, 107, 105, 106, 108, 109, 110), fragment.ids())
        stub("fail/matches") // a failed page is the one asked for by the next pull
        pull(fragment.requireView(), SwipyRefreshLayoutDirection.BOTTOM)
        waitFor("failed page") { ViewModelProvider(fragment)[PublicViewModel::class.java].networkStatus.value is NetworkStatus.Error }
        pull(fragment.requireView(), SwipyRefreshLayoutDirection.TOP)
        // The top pull adds seven headers, 7 + 7 = 14, so the first becomes day -10.
        waitFor("page up") { fragment.days().size == 14 }
        assertEquals(day(-10), fragment.days().first())
        assertEquals(listOf(101, 112, 102), fragment.ids().take(3))
        pull(fragment.requireView(), SwipyRefreshLayoutDirection.BOTTOM)
        // The repeated bottom pull adds days 4 to 10: 14 + 7 = 21.
        waitFor("page down") { fragment.days().size == 21 }
        assertEquals(day(10), fragment.days().last())
        assertEquals(listOf(110, 111), fragment.ids().takeLast(2))
    }

    @Test
    fun aViewMadeAgainKeepsItsRowsAndOneListObserver() {
        val fragment = openPublic()
        val rows = fragment.ids()
        // Detaching and attaching destroys and remakes the view while the fragment and its view
        // model live on; commitNow applies each step at once.
        fragment.parentFragmentManager.beginTransaction().detach(fragment).commitNow()
        fragment.parentFragmentManager.beginTransaction().attach(fragment).commitNow()
        idle()
        assertEquals(rows, fragment.ids())
        // An observer added on each new view without the old one removed would make this 2.
        assertEquals(1, ViewModelProvider(fragment)[PublicViewModel::class.java].matches.observers())
    }

    @Test
    fun matchOpensSheetWithDetailsAndPlayerCard() {
        val fragment = openPublic()
        val sheet = fragment.openSheet(103)
        val rv = sheet.requireView().findViewById<RecyclerView>(R.id.rvMatchDetails)
        // More than three rows means the details have arrived; runFor then lets posted work finish
        // before views are read.
        waitFor("details") { rv.adapter!!.itemCount > 3 }
        runFor(300)
        assertEquals(View.GONE, sheet.requireView().findViewById<View>(R.id.toolbar).visibility)
        assertEquals(listOf("Northbridge FC", "2 : 1", "07:00 PM", "Southvale Rovers"), texts(sheet.requireView().findViewById(R.id.appBar)))
        // Row 0 is skipped; clicking row 1, the player row, opens the player card.
        assertEquals(listOf(listOf("Hadi Novak", "12"), listOf("Amir Rossi", "Goal", "23"), listOf("First Half End")), rowTexts(rv).subList(1, 4))
        rv.clickRow(1)
        assertEquals("Hadi Novak", texts(sheet.requireView().findViewById(R.id.cardDialog)).first())
    }

    @Test
    fun notStartedMatchIsBuiltWithoutRequest() {
        val sheet = openPublic().openSheet(108)
        val rv = sheet.requireView().findViewById<RecyclerView>(R.id.rvMatchDetails)
        // There is no wait here: three rows right after opening show the sheet was filled from the
        // list row's match alone.
        assertEquals(3, rv.adapter!!.itemCount)
        assertEquals(listOf("Westmoor City", "-  :  - ", "06:00 PM", "Northbridge FC"), texts(sheet.requireView().findViewById(R.id.appBar)))
        val rows = rowTexts(rv)
        // Tomorrow's date as month abbreviation, day, year and weekday; row 1 is not checked.
        assertEquals(listOf("%tb %<td, %<tY (%<tA)".format(LocalDate.now().plusDays(1))), rows[0])
        assertEquals(listOf("Stub Premier League", "Week 5", "Westmoor Stadium", "Samir Qasim"), rows[2])
    }

    @Test
    fun unknownMatchShowsRetryAndRetryAsksAgain() {
        val fragment = openPublic()
        // Id 999 is not in the list, so the sheet is built directly from a MatcheX carrying only
        // that id.
        PublicMatchDetailsFragment().apply { arguments = Bundle().apply { putParcelable("MATCH", MatcheX(id = 999)) } }
            .show(fragment.childFragmentManager)
        runFor(300)
        val sheet = fragment.childFragmentManager.fragments.last() as PublicMatchDetailsFragment
        waitFor("error") { retryShown(sheet.requireView()) != null }
        // The click must send the request again, and its failure shows the retry button once more.
        retryShown(sheet.requireView())!!.performClick()
        waitFor("error again") { retryShown(sheet.requireView()) != null }
    }
}
