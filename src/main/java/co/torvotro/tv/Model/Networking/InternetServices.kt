/*
 * Declares one GET to the root of its base URL, returning InternetStatus.
 */
package co.torvotro.tv.Model.Networking

import co.torvotro.tv.Model.DataModels.InternetStatus
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.GET

interface InternetServices {
    @GET("/")
    fun checkInternetAsync(): Deferred<Response<InternetStatus>>
}
