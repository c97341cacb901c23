/*
 * Declares the main backend's endpoints for Retrofit, with paths resolved against the base URL
 * that NetworkFactory supplies. Most methods return Deferred<Response<T>> through the coroutine
 * call adapter, so callers await them and check the status themselves. ping and getChannelById
 * return a plain Call, which NetworkFactory enqueues and reports through callbacks.
 */
package co.torvotro.tv.Model.Networking

import co.torvotro.tv.Model.DataModels.Categories
import co.torvotro.tv.Model.DataModels.CategorySections
import co.torvotro.tv.Model.DataModels.ChannelById
import co.torvotro.tv.Model.DataModels.Home
import co.torvotro.tv.Model.DataModels.LeagueById
import co.torvotro.tv.Model.DataModels.Leagues
import co.torvotro.tv.Model.DataModels.MatchByDate
import co.torvotro.tv.Model.DataModels.MatchDetails
import co.torvotro.tv.Model.DataModels.Matches
import co.torvotro.tv.Model.DataModels.Search
import co.torvotro.tv.Model.DataModels.Settings
import co.torvotro.tv.Model.DataModels.TeamById
import kotlinx.coroutines.Deferred
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface ApiServices {

    @GET("home")
    fun getHomeAsync(): Deferred<Response<Home>>

    /**
     * Retrofit omits only null query values, so a call with the defaults still sends page=0 and an
     * empty dir parameter.
     */
    @GET("matches")
    fun getTopMatchesAsync(@Query("page") page: Int = 0, @Query("dir") direction: String = ""): Deferred<Response<Matches>>

    @GET("teams/{id}")
    fun getTeamByIdAsync(@Path("id") id: Int): Deferred<Response<TeamById>>

    @GET("leagues/{id}")
    fun getLeagueByIdAsync(@Path("id") id: Int): Deferred<Response<LeagueById>>

    /**
     * The date string fills a single path segment exactly as the caller formats it.
     */
    @GET("matches/date/{date}")
    fun getMatchByDateAsync(@Path("date") date: String): Deferred<Response<MatchByDate>>

    @GET("settings")
    fun ping(): Call<Settings>

    @GET("matches/{id}")
    fun getMatchDetailsAsync(@Path("id") id: Int): Deferred<Response<MatchDetails>>

    /**
     * The search text is sent as the title query parameter.
     */
    @GET("channels/search")
    fun searchChannelsAsync(@Query("title") channel: String): Deferred<Response<Search>>

    @GET("categories")
    fun getCategoriesAsync(): Deferred<Response<Categories>>

    @GET("categories/{category}")
    fun getChannelsByCategoryAsync(@Path("category") category: String): Deferred<Response<CategorySections>>

    /**
     * Enqueued by NetworkFactory.getChannelById, which passes on only a non-null channel.
     */
    @GET("channels/{id}")
    fun getChannelById(@Path("id") id: Int): Call<ChannelById>

    @GET("leagues")
    fun getLeaguesAsync(): Deferred<Response<Leagues>>

}
