/*
 * Declares Retrofit endpoints for the public match list, paged by query parameters, and for one
 * match's details by id, each returning a Deferred response for the caller to await.
 */
package co.torvotro.tv.PublicView

import co.torvotro.tv.Model.DataModels.MatchDetails
import co.torvotro.tv.Model.DataModels.Matches
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface PublicApiServices {

    @GET("matches")
    fun getTopMatchesAsync(@Query("page") page:Int=0, @Query("dir") direction: String = "")
            : Deferred<Response<Matches>>

    @GET("matches/{id}")
    fun getMatchDetailsAsync(@Path("id") id:Int): Deferred<Response<MatchDetails>>

}
