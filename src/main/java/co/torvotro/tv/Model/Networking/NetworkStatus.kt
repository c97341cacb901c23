/*
 * Represents a request as loading, successful, or failed with an optional code.
 */
package co.torvotro.tv.Model.Networking

sealed class NetworkStatus {
    data class Error(val errorCode: Int?): NetworkStatus()
    object Loading: NetworkStatus()
    object Success: NetworkStatus()
}
