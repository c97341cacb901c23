/*
 * Robolectric tests drive the leagues tab from the list of leagues into one league's table and
 * then a team's squad, and back again. Each level opens a fragment, waits for its RecyclerView to
 * fill, reads the rows' texts and clicks a row to go one level deeper. After the view is recreated
 * (detach/attach, or back navigation), each level must show the same rows, and each MainViewModel
 * LiveData must have exactly one observer, so observers are not stacked on each new view. The
 * other tests check that a cleared adapter keeps none of its old rows, and that an unknown team id
 * ends on the retry view.
 */
package co.torvotro.tv

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import co.torvotro.tv.Model.DataModels.League
import co.torvotro.tv.Model.DataModels.Team
import co.torvotro.tv.View.Adapters.LeagueByIdAdapter
import co.torvotro.tv.View.Adapters.LeaguesAdapter
import co.torvotro.tv.View.Adapters.PlayerAdapter
import co.torvotro.tv.View.Fragments.LeagueByIdFragment
import co.torvotro.tv.View.Fragments.LeaguesFragment
import co.torvotro.tv.View.Fragments.TeamFragment
import co.torvotro.tv.ViewModel.MainViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LeaguesTest {
    /**
     * Returns the fragment's RecyclerView once its adapter holds at least min rows. The extra 300
     * ms of run time lets layout finish, so the rows have view holders to read or click.
     */
    private fun list(fragment: androidx.fragment.app.Fragment, id: Int, min: Int = 1): RecyclerView {
        val rv = fragment.requireView().findViewById<RecyclerView>(id)
        waitFor("rows") { rv.adapter!!.itemCount >= min }
        runFor(300)
        return rv
    }

    @Test
    fun leagueTableThenTeamWithPlayersUnderPositionHeaders() {
        val activity = mainOnTab(R.id.tab_leagues)
        val leagues = list(activity.waitTop<LeaguesFragment>(), R.id.rvLeagues)
        assertEquals(listOf(listOf("Stub Premier League"), listOf("Stub Champions Cup"), listOf("Stub Second Division")), rowTexts(leagues))
        // Row 1 is the second league, "Stub Champions Cup", so the table opened next is that
        // league's.
        leagues.clickRow(1)
        val table = list(activity.waitTop<LeagueByIdFragment>(), R.id.rvLeague)
        val rows = rowTexts(table)
        // Row 0 is the league header with title and season, and row 1 is the group header. Rows 2
        // to 4 are teams, with the rank in column 0 and the team name in column 1.
        assertEquals(listOf("Stub Champions Cup", "2025 - 2026"), rows[0])
        assertEquals(listOf("Group A"), rows[1])
        assertEquals(listOf("Harbor Athletic", "Northbridge FC", "Southvale Rovers"), rows.subList(2, 5).map { it!![1] })
        assertEquals(listOf("1", "2", "3"), rows.subList(2, 5).map { it!![0] })
        table.clickRow(2)
        val team = activity.waitTop<TeamFragment>()
        val players = list(team, R.id.rvPlayer)
        assertEquals("Harbor Athletic", texts(team.requireView()).first())
        // Header rows are found by their view type, which is the position-header layout id.
        // Headers at 0, 2, 8 and 12 mean 1 goalkeeper (row 1), 5 defenders (rows 3–7) and 3
        // players in the third group (rows 9–11).
        val headers = (0 until players.adapter!!.itemCount).filter { players.adapter!!.getItemViewType(it) == R.layout.item_player_name_position }
        assertEquals(listOf(0, 2, 8, 12), headers)
        assertEquals(listOf(listOf("Goalkeepers"), listOf("Ziad Saleh", "1"), listOf("Defenders")), rowTexts(players).take(3))
        // Row 1 is the first goalkeeper, and tapping a player fills cardDialog with that player's
        // name.
        players.clickRow(1)
        assertEquals("Ziad Saleh", texts(team.requireView().findViewById(R.id.cardDialog)).first())
        val playerRows = rowTexts(players)
        // Detaching and attaching rebuilds the fragment's view. The squad must come back
        // unchanged, and teamById must still have one observer rather than one more per rebuild.
        team.parentFragmentManager.beginTransaction().detach(team).commitNow()
        team.parentFragmentManager.beginTransaction().attach(team).commitNow()
        assertEquals(playerRows, rowTexts(list(team, R.id.rvPlayer)))
        assertEquals(1, ViewModelProvider(team)[MainViewModel::class.java].teamById.observers())
        players.layOut()
        // The row's view is taken before the adapter is emptied, so it can still be clicked after
        // its data is gone.
        val row = players.findViewHolderForAdapterPosition(1)!!.itemView
        (players.adapter as PlayerAdapter).clearItems()
        row.performClick() // a tap on a row that is going is ignored
        assertEquals(0, players.adapter!!.itemCount)

        // Back returns to the league table, which must show the rows captured before the team was
        // opened.
        activity.onBackPressed()
        val tableAgain = activity.waitTop<LeagueByIdFragment>()
        assertEquals(rows, rowTexts(list(tableAgain, R.id.rvLeague)))
        assertEquals(1, ViewModelProvider(tableAgain)[MainViewModel::class.java].leagueById.observers())

        activity.onBackPressed()
        val leaguesAgain = activity.waitTop<LeaguesFragment>()
        val again = list(leaguesAgain, R.id.rvLeagues)
        ViewModelProvider(leaguesAgain)[MainViewModel::class.java].let { assertEquals(listOf(1, 1), listOf(it.leagues.observers(), it.networkStatus.observers())) }
        // Row 2 opens the third league. Its table lists other teams in another order, so it is
        // built from that league and not left over from the first.
        again.clickRow(2)
        val second = rowTexts(list(activity.waitTop<LeagueByIdFragment>(), R.id.rvLeague))
        assertEquals(listOf("Stub Second Division", "2025 - 2026"), second[0])
        assertEquals(listOf("Valley Sporting", "Harbor Athletic", "Ridge Town"), second.subList(2, 5).map { it!![1] })
    }

    @Test
    fun aClearedListShowsOnlyTheRowsSetAfterIt() {
        val activity = mainOnTab(R.id.tab_leagues)
        list(activity.waitTop<LeaguesFragment>(), R.id.rvLeagues).clickRow(1)
        val table = list(activity.waitTop<LeagueByIdFragment>(), R.id.rvLeague)
        (table.adapter as LeagueByIdAdapter).apply { clearItems(); setItems(arrayListOf(Team(), Team(group = "B", isSubHeader = true))) }
        table.layOut()
        // Exactly two rows means nothing from the earlier table survived clearItems.
        assertEquals(listOf("Group B"), rowTexts(table).let { assertEquals(2, it.size); it[1] })

        activity.onBackPressed()
        val leagues = list(activity.waitTop<LeaguesFragment>(), R.id.rvLeagues)
        (leagues.adapter as LeaguesAdapter).apply { clearItems(); setItems(listOf(League(titleEn = "Cup"))) }
        leagues.layOut()
        assertEquals(listOf(listOf("Cup")), rowTexts(leagues))
    }

    @Test
    fun unknownTeamShowsRetry() {
        val activity = mainOnTab(R.id.tab_leagues)
        // TeamFragment is pushed directly, with team id 15 and a title resource in its arguments.
        // The test passes once the retry view appears in place of a squad.
        activity.pushFragment(TeamFragment.getInstance().apply { arguments = Bundle().apply { putInt("TEAM_ID", 15); putInt("TEAM_FRAGMENT_TITLE", R.string.leagues) } })
        val team = activity.waitTop<TeamFragment>()
        waitFor("error") { retryShown(team.requireView()) != null }
    }
}
