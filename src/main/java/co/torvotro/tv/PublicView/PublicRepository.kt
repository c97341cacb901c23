/*
 * Wraps each PublicApiServices call in the inherited safeApiCall, awaiting the deferred response
 * inside it and handing its nullable result back to the caller.
 */
package co.torvotro.tv.PublicView

import co.torvotro.tv.Model.DataModels.MatchDetails
import co.torvotro.tv.Model.DataModels.Matches
import co.torvotro.tv.Model.Repositories.BaseRepository

class PublicRepository(private val apiServices: PublicApiServices) : BaseRepository() {

    suspend fun getTopMatches(page: Int, direction: String): Matches? {
        return safeApiCall {
            apiServices.getTopMatchesAsync(page, direction).await()
        }
    }

    suspend fun getMatchDetails(id: Int): MatchDetails? {
        return safeApiCall {
            apiServices.getMatchDetailsAsync(id).await()
        }
    }
}
