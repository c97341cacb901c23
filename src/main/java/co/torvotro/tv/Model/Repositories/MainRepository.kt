/*
 * Fetches app content from ApiServices: each suspend method starts an Async request, awaits it
 * inside BaseRepository's safeApiCall, and returns either the whole response model or one list
 * field of it. A null from safeApiCall passes straight through, so every method returns a nullable
 * value that callers must handle. The methods share no state beyond the injected apiServices and
 * can be called in any order.
 */
package co.torvotro.tv.Model.Repositories

import co.torvotro.tv.Model.DataModels.Category
import co.torvotro.tv.Model.DataModels.Channel
import co.torvotro.tv.Model.DataModels.League
import co.torvotro.tv.Model.DataModels.LeagueById
import co.torvotro.tv.Model.DataModels.MatchByDate
import co.torvotro.tv.Model.DataModels.MatchDetails
import co.torvotro.tv.Model.DataModels.Matches
import co.torvotro.tv.Model.DataModels.Section
import co.torvotro.tv.Model.DataModels.TeamById
import co.torvotro.tv.Model.Networking.ApiServices

class MainRepository (private val apiServices: ApiServices) : BaseRepository() {

    /**
     * Null here means either safeApiCall gave null or the response had no sections, while an empty
     * list is a real empty result; the next four list methods behave the same way.
     */
    suspend fun getHome(): List<Section>? {
        return safeApiCall {
            apiServices.getHomeAsync().await()
        }?.sections
    }

    suspend fun getCategories(): List<Category>? {
        return safeApiCall {
            apiServices.getCategoriesAsync().await()
        }?.categories
    }

    suspend fun getLeagues(): List<League>? {
        return safeApiCall {
            apiServices.getLeaguesAsync().await()
        }?.leagues
    }

    suspend fun searchChannels(text:String): List<Channel>? {
        return safeApiCall {
            apiServices.searchChannelsAsync(text).await()
        }?.channels
    }

    suspend fun getChannelsByCategory(categoryName:String): List<Section>? {
        return safeApiCall {
            apiServices.getChannelsByCategoryAsync(categoryName).await()
        }?.sections
    }

    /**
     * This and the methods below return the whole response object instead of picking out one
     * field.
     */
    suspend fun getLeagueById(id:Int): LeagueById? {
        return safeApiCall {
            apiServices.getLeagueByIdAsync(id).await()
        }
    }

    suspend fun getTeamById(id:Int): TeamById? {
        return safeApiCall {
            apiServices.getTeamByIdAsync(id).await()
        }
    }

    /**
     * Page and direction go to the service unchanged, with no range or value checks here.
     */
    suspend fun getTopMatches(page:Int,direction:String): Matches? {
        return safeApiCall {
            apiServices.getTopMatchesAsync(page,direction).await()
        }
    }

    suspend fun getMatchDetails(id:Int): MatchDetails? {
        return safeApiCall {
            apiServices.getMatchDetailsAsync(id).await()
        }
    }

    /**
     * The date string is forwarded as given, with no parsing or formatting in this method.
     */
    suspend fun getMatchByDate(date:String): MatchByDate? {
        return safeApiCall {
            apiServices.getMatchByDateAsync(date).await()
        }
    }

}
