package co.torvotro.tv

import android.os.Looper
import co.torvotro.tv.Model.DataModels.Channel
import co.torvotro.tv.Model.DataModels.Matches
import co.torvotro.tv.Model.DataModels.Setting
import co.torvotro.tv.Model.Networking.ApiServices
import co.torvotro.tv.Model.Networking.NetworkFactory
import co.torvotro.tv.Model.Networking.NetworkStatus
import co.torvotro.tv.Model.Repositories.BaseRepository
import co.torvotro.tv.Model.Repositories.InternetRepository
import co.torvotro.tv.Model.Repositories.MainRepository
import co.torvotro.tv.PublicView.PublicNetworkFactory
import co.torvotro.tv.PublicView.PublicRepository
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import java.net.ServerSocket
import java.time.LocalDate
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** The app's repositories and NetworkFactory calls against the stand-in server (stubs/server). */
@RunWith(RobolectricTestRunner::class)
class NetworkTest {

    private val main = MainRepository(NetworkFactory.initializeApiRequests())
    private val public = PublicRepository(PublicNetworkFactory.initializeApiRequests())

    private fun <T> call(block: suspend () -> T): T = runBlocking { block() }

    private fun ids(page: Matches?) = page!!.topMatches!!.flatMap { day -> day.matches!!.map { it.id } }

    private fun status(repository: BaseRepository): NetworkStatus? {
        shadowOf(Looper.getMainLooper()).idle()
        return repository._networkStatus.value
    }

    /** Idles the main looper (where Retrofit's callbacks arrive) until [done] holds. */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        assertTrue(done())
    }

    @Test
    fun homeSectionsComeInTheStandInsOrder() {
        val home = call { main.getHome() }!!
        assertEquals(listOf("live_card", "hot_schedules", "big_card_channels", "circle_channels", "local_storage",
            "card_channels", "daily_schedules", "ad"), home.map { it.type })
        assertEquals((1..7).toList(), home[3].data!!.map { it.id })
        assertEquals(listOf(103, 105, 108, 110), home[1].data!!.map { it.id })
        assertEquals(NetworkStatus.Success, status(main))
    }

    @Test
    fun categoriesAndTheirSections() {
        assertEquals(listOf("Sports", "News", "Kids"), call { main.getCategories() }!!.map { it.name })
        val sports = call { main.getChannelsByCategory("Sports") }!!
        assertEquals(listOf("Sports HD" to "single_line", "More Sports" to "multi_line"), sports.map { it.title to it.type })
        assertEquals(listOf(listOf(1, 2), listOf(3)), sports.map { section -> section.data!!.map { it.id } })
    }

    @Test
    fun searchFiltersChannelsByTitle() {
        assertEquals(listOf("Sport One HD", "Sport Two HD", "Sport Max"), call { main.searchChannels("sport") }!!.map { it.title })
        assertEquals(emptyList<Channel>(), call { main.searchChannels("zzz") })
    }

    @Test
    fun leaguesLeagueRanksAndTeam() {
        assertEquals(listOf(1, 2, 3), call { main.getLeagues() }!!.map { it.id })
        val ranks = call { main.getLeagueById(2) }!!.league!!.ranks!!
        assertEquals(listOf("A" to listOf(21, 11, 13), "B" to listOf(12, 22, 14)),
            ranks.map { rank -> rank!!.groupName to rank.teams!!.map { it.team!!.id } })
        val team = call { main.getTeamById(11) }!!.team!!
        assertEquals("Northbridge FC", team.nameEn)
        assertEquals(listOf("Goalkeepers", "Defenders", "Midfielders", "Forwards"), team.players!!.map { it.titleEn })
        assertEquals(13, team.players!!.sumOf { it.players!!.size })
    }

    @Test
    fun matchesPagesByDateAndDetails() {
        val today = LocalDate.now()
        val page = call { main.getTopMatches(0, "") }!!
        assertEquals((-3L..3L).map { today.plusDays(it).toString() }, page.topMatches!!.map { it.date })
        assertEquals(listOf(102, 103, 104, 107, 105, 106, 108, 109, 110), ids(page))
        assertEquals(listOf(101, 112), ids(call { main.getTopMatches(1, "up") }))
        assertEquals(listOf(111), ids(call { main.getTopMatches(1, "down") }))
        val byDate = call { main.getMatchByDate(today.toString()) }!!
        assertEquals(listOf(1 to listOf(105), 2 to listOf(107), 3 to listOf(106)), byDate.matches!!.map { group -> group.league!!.id to group.matches!!.map { it.id } })
        val match = call { main.getMatchDetails(103) }!!.match!!
        assertEquals(listOf(2, 1), listOf(match.score1, match.score2))
        assertEquals(listOf("yellow_card", "goal", "FHE", "goal", "change", "penalty", "red_card", "SHE"), match.gameEvents!!.map { it.eventType!!.id })
        assertEquals(11, match.team1Lineup!!.count { it.essential })
    }

    @Test
    fun publicMatchesAndDetails() {
        assertEquals(listOf(102, 103, 104, 107, 105, 106, 108, 109, 110), ids(call { public.getTopMatches(0, "") }))
        assertEquals("Southvale Rovers", call { public.getMatchDetails(103) }!!.match!!.team2!!.nameEn)
    }

    @Test
    fun channelByIdSettingsAndStatus() {
        var channel: Channel? = null
        NetworkFactory.getChannelById(2) { channel = it }
        var setting: Setting? = null
        NetworkFactory.initializeInternetPingRequest { setting = it }
        waitFor { channel != null && setting != null }
        assertEquals("Sport Two HD", channel!!.title)
        assertEquals("http://127.0.0.1:8090/streams/2/hd.m3u8", channel!!.streams!!.hd)
        assertNull(channel!!.streams!!.sd)
        assertEquals(listOf("127.0.0.1", 30, 70), listOf(setting!!.ping!!.ip, setting!!.ping!!.good, setting!!.ping!!.bad))
        assertEquals(false, setting!!.update!!.status)
        val internet = InternetRepository(NetworkFactory.initializeInternetApiRequest())
        assertEquals(true, call { internet.checkInternet() }!!.status)
    }

    @Test
    fun unknownIdGives404AndNull() {
        assertNull(call { main.getTeamById(15) })
        assertEquals(NetworkStatus.Error(404), status(main))
        assertNull(call { public.getMatchDetails(999) })
        assertEquals(NetworkStatus.Error(404), status(public))
    }

    @Test
    fun serverDownGivesCodeZeroAndNull() {
        val unused = ServerSocket(0).use { it.localPort }
        val down = Retrofit.Builder().baseUrl("http://127.0.0.1:$unused/api/v1/")
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(CoroutineCallAdapterFactory())
            .build().create(ApiServices::class.java)
        val repository = MainRepository(down)
        assertNull(call { repository.getHome() })
        assertEquals(NetworkStatus.Error(0), status(repository))
    }
}
