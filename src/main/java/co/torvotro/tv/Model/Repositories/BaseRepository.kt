/*
 * Wraps suspend Retrofit calls so any failure becomes a null result, while a shared LiveData
 * reports Loading, then Success or Error, to observers of any subclass.
 */
package co.torvotro.tv.Model.Repositories

import androidx.lifecycle.MutableLiveData
import co.torvotro.tv.Model.Networking.NetworkStatus
import kotlinx.coroutines.CancellationException
import retrofit2.Response

open class BaseRepository{

    val _networkStatus = MutableLiveData<NetworkStatus>()

    suspend fun <T> safeApiCall(call: suspend () -> Response<T>): T? {
        return try {
            _networkStatus.postValue(NetworkStatus.Loading)
            val response = call()
            // An empty body is reported as an error just like a failed status, so callers get null
            // for both.
            if (!response.isSuccessful || response.body() == null) {
                _networkStatus.postValue(NetworkStatus.Error(response.code()))
                null
            } else {
                _networkStatus.postValue(NetworkStatus.Success)
                response.body()
            }
        } catch (e: CancellationException) {
            // A cancelled caller is not a failed request, so cancellation goes on up.
            throw e
        } catch (e: Exception) {
            // Code 0 marks a thrown exception rather than an HTTP status.
            _networkStatus.postValue(NetworkStatus.Error(0))
            null
        }
    }
}
