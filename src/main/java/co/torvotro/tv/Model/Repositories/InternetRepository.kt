/*
 * Runs the internet check through safeApiCall, awaiting the Deferred response so failures yield
 * null and update the inherited network status.
 */
package co.torvotro.tv.Model.Repositories

import co.torvotro.tv.Model.DataModels.InternetStatus
import co.torvotro.tv.Model.Networking.InternetServices

class InternetRepository(private val internetServices: InternetServices) : BaseRepository() {

    suspend fun checkInternet(): InternetStatus? = safeApiCall {
        internetServices.checkInternetAsync().await()
    }

}
