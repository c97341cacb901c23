/*
 * Robolectric tests cover the matches tab and the screens it leads to. They check the day-grouped
 * list and its paging by pull, match details with events and a substitution choice, the day's
 * matches by league, and error retry. The list helpers read MatchesAdapter.items directly: header
 * rows supply the dates and every non-null id is collected, so checks do not depend on what is on
 * screen. A pull at the top adds earlier days and a pull at the bottom adds later ones. Each test
 * that navigates back also checks that the view model's LiveData keeps a single observer.
 */
package co.torvotro.tv

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.torvotro.tv.Model.DataModels.MatcheX
import co.torvotro.tv.Model.DataModels.Notification
import co.torvotro.tv.Model.Networking.NetworkStatus
import co.torvotro.tv.Utilities.Tools
import co.torvotro.tv.View.Activities.MainActivity
import co.torvotro.tv.View.Adapters.MatchesAdapter
import co.torvotro.tv.View.Fragments.MatchByDateFragment
import co.torvotro.tv.View.Fragments.MatchDetailsFragment
import co.torvotro.tv.View.Fragments.MatchesFragment
import co.torvotro.tv.View.Fragments.TeamFragment
import co.torvotro.tv.ViewModel.MainViewModel
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
class MatchesTest {

    private fun openMatches(): Pair<MainActivity, MatchesFragment> {
        val activity = mainOnTab(R.id.tab_matches)
        val fragment = activity.waitTop<MatchesFragment>()
        // Opening the tab is done once the adapter holds any row, header or match.
        waitFor("matches") { fragment.rows.isNotEmpty() }
        return activity to fragment
    }

    private val MatchesFragment.rv get() = requireView().findViewById<RecyclerView>(R.id.rvMatches)
    private val MatchesFragment.rows get() = (rv.adapter as MatchesAdapter).items
    private fun MatchesFragment.days() = rows.filter { it!!.isHeader }.map { it!!.date }
    private fun MatchesFragment.ids() = rows.mapNotNull { it?.id }
    /**
     * Fails with a null-pointer error when the adapter reports no row for today.
     */
    private fun MatchesFragment.today() = (rv.adapter as MatchesAdapter).getTodayPosition()!!

    @Test
    fun matchesTabListsDaysFromTodayThenPagesUpAndDown() {
        val (_, fragment) = openMatches()
        // Seven day headers, from three days before today to three after. Ids follow list order,
        // not numeric order (107 comes before 105).
        assertEquals((-3..3).map(::day), fragment.days())
        assertEquals(listOf(102, 103, 104, 107, 105, 106, 108, 109, 110), fragment.ids())
        val lm = fragment.rv.layoutManager as LinearLayoutManager
        // The list opens scrolled so that today's header is the first visible row.
        assertEquals(fragment.today(), lm.findFirstVisibleItemPosition())
        // Today's header shows "Today" and the count of that day's matches, here 3.
        assertEquals(listOf("Today", "3 Matches"), texts(fragment.rv.findViewHolderForAdapterPosition(fragment.today())!!.itemView))

        stub("fail/matches") // a failed page is the one asked for by the next pull
        pull(fragment.requireView(), SwipyRefreshLayoutDirection.TOP)
        // Waiting for the Error status makes sure the failed pull has finished before the next
        // pull is sent.
        waitFor("failed page") { ViewModelProvider(fragment)[MainViewModel::class.java].networkStatus.value is NetworkStatus.Error }
        pull(fragment.requireView(), SwipyRefreshLayoutDirection.TOP)
        // 14 headers = the 7 first shown + 7 earlier days, from -10 to -4.
        waitFor("page up") { fragment.days().size == 14 }
        assertEquals((-10..3).map(::day), fragment.days())
        // Earlier matches are put in front: 101 and 112 now come before the former first id, 102.
        assertEquals(listOf(101, 112, 102), fragment.ids().take(3))

        pull(fragment.requireView(), SwipyRefreshLayoutDirection.BOTTOM)
        // 21 headers = 14 + 7 later days, from 4 to 10, with the new ids 110 and 111 at the end.
        waitFor("page down") { fragment.days().size == 21 }
        assertEquals((-10..10).map(::day), fragment.days())
        assertEquals(listOf(110, 111), fragment.ids().takeLast(2))

        // After scrolling to the top, a tap on bottomContainer must bring today's header back into
        // view.
        lm.scrollToPosition(0)
        runFor(300)
        fragment.requireView().findViewById<View>(R.id.bottomContainer).performClick()
        runFor(300)
        assertTrue(fragment.today() in lm.findFirstVisibleItemPosition()..lm.findLastVisibleItemPosition())
    }

    @Test
    fun matchOpensDetailsWithEventsSubstitutionChoiceAndTeam() {
        val (activity, fragment) = openMatches()
        fragment.rv.clickRow(fragment.rows.indexOfFirst { it?.id == 103 })
        val details = activity.waitTop<MatchDetailsFragment>()
        val rv = details.requireView().findViewById<RecyclerView>(R.id.rvMatchDetails)
        waitFor("details") { rv.adapter!!.itemCount > 3 }
        runFor(300)
        assertEquals(listOf("Northbridge FC", "2 : 1", "07:00 PM", "Southvale Rovers"), texts(details.requireView().findViewById(R.id.appBar)))
        // Rows 1 to 7 are the match events; each row's texts are joined by spaces for comparison.
        val events = rowTexts(rv).subList(1, 8).map { it!!.joinToString(" ") }
        assertEquals(listOf("Hadi Novak 12", "Amir Rossi Goal 23", "First Half End", "52 Mateo Farah Goal",
            "60 Theo Mansour Elias Mansour", "Leo Youssef Penalty 71", "80 Pablo Rossi"), events)

        // Row 5 is the fifth event, the substitution "60 Theo Mansour Elias Mansour". Tapping it
        // offers both players before a card opens.
        rv.clickRow(5)
        val choice = details.requireView().findViewById<View>(R.id.selectDialogView)
        assertTrue(listOf("Theo Mansour", "Elias Mansour").all { it in texts(choice) })
        choice.findViewById<View>(R.id.player2).performClick()
        runFor(300)
        assertTrue("Elias Mansour" in texts(details.requireView().findViewById(R.id.cardDialog)))

        // team2Logo opens the second team, Southvale Rovers, in TeamFragment.
        details.requireView().findViewById<View>(R.id.team2Logo).performClick()
        val team = activity.waitTop<TeamFragment>()
        waitFor("team") { "Southvale Rovers" in texts(team.requireView()) }
        activity.onBackPressed()
        assertEquals(1, ViewModelProvider(activity.waitTop<MatchDetailsFragment>())[MainViewModel::class.java].matchDetails.observers())
    }

    @Test
    fun aSecondMatchNotStartedIsBuiltFromTheRowWithoutRequest() {
        val (activity, fragment) = openMatches()
        fragment.rv.clickRow(fragment.rows.indexOfFirst { it?.id == 103 })
        waitFor("first details") { activity.waitTop<MatchDetailsFragment>().requireView().findViewById<RecyclerView>(R.id.rvMatchDetails).adapter!!.itemCount > 3 }
        activity.onBackPressed()
        val back = activity.waitTop<MatchesFragment>()
        waitFor("rows back") { back.rv.adapter!!.itemCount > 0 }
        assertEquals(1, ViewModelProvider(back)[MainViewModel::class.java].matches.observers())
        // Match 106 is taken from the rows again after returning to the list.
        back.rv.clickRow(back.rows.indexOfFirst { it?.id == 106 })
        idle()
        val second = activity.top() as MatchDetailsFragment
        val rv = second.requireView().findViewById<RecyclerView>(R.id.rvMatchDetails)
        // Three rows right after idle(), without any wait, show that these details were built from
        // the clicked row's data.
        assertEquals(3, rv.adapter!!.itemCount)
        idle()
        // A match not yet started shows a blank score and its kick-off time between the team
        // names.
        assertEquals(listOf("Harbor Athletic", "-  :  - ", "08:00 PM", "Valley Sporting"), texts(second.requireView().findViewById(R.id.appBar)))
        val rows = rowTexts(rv)
        // Row 0 is today's date, formatted here with the same pattern from LocalDate.now().
        assertEquals(listOf("%tb %<td, %<tY (%<tA)".format(LocalDate.now())), rows[0])
        // Row 2 holds the league title, the week and two more texts taken from the match.
        assertEquals(listOf("Stub Second Division", "Week 5", "Harbor Field", "Erik Lund"), rows[2])
    }

    @Test
    fun rowsPrependedWhileNoRowIsFullyInViewAreTakenWithoutAnAnchor() {
        // The RecyclerView is never measured or laid out, so no row is fully in view when the
        // second call prepends.
        val adapter = MatchesAdapter({}, {})
        RecyclerView(RuntimeEnvironment.getApplication()).apply { layoutManager = LinearLayoutManager(context); this.adapter = adapter }
        adapter.setItems(arrayListOf(MatcheX(id = 1)), "START")
        adapter.setItems(arrayListOf(MatcheX(id = 2)), "TOP")
        // The "TOP" row ends up before the "START" row.
        assertEquals(listOf(2, 1), adapter.items.map { it!!.id })
    }

    @Test
    fun dateHeaderOpensTheDaysMatchesByLeague() {
        val (activity, fragment) = openMatches()
        // Tapping today's header opens the list of that day's matches grouped by league.
        fragment.rv.clickRow(fragment.today())
        val byDate = activity.waitTop<MatchByDateFragment>()
        val rv = byDate.requireView().findViewById<RecyclerView>(R.id.rvSectionsContainer)
        waitFor("by date") { rv.adapter!!.itemCount > 0 }
        runFor(300)
        assertTrue(LocalDate.now().let { "%tA, %<tb %<td".format(it) } in texts(activity.findViewById(R.id.headerView)))
        // Each league contributes three rows: a header with the league title and "One match", the
        // match, and a row with no text.
        assertEquals(listOf(listOf("Stub Premier League", "One match"), listOf("Eastport United", "1 : 1", "Westmoor City"), listOf(),
            listOf("Stub Champions Cup", "One match"), listOf("Eastport United", "1 : 1", "Valley Sporting"), listOf(),
            listOf("Stub Second Division", "One match"), listOf("Harbor Athletic", "08:00 PM", "Valley Sporting"), listOf()), rowTexts(rv))
        rv.clickRow(1)
        activity.waitTop<MatchDetailsFragment>()
        activity.onBackPressed()
        assertEquals(1, ViewModelProvider(activity.waitTop<MatchByDateFragment>())[MainViewModel::class.java].matchByDate.observers())
    }

    @Test
    fun unknownMatchShowsRetryAndRetryAsksAgain() {
        // A notification waiting before start makes the main activity open MatchDetailsFragment
        // for id 999 directly.
        Tools.notificationInfo = Notification(id = 999, view = "match")
        val activity = startMain().get()
        val details = activity.waitTop<MatchDetailsFragment>()
        waitFor("error") { retryShown(details.requireView()) != null }
        // Retry must send the request again and end on the error again, not stay stuck.
        retryShown(details.requireView())!!.performClick()
        idle()
        waitFor("error again") { retryShown(details.requireView()) != null }
    }
}
