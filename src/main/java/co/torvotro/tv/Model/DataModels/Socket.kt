/*
 * Holds the socket server address read from the ip key.
 */
package co.torvotro.tv.Model.DataModels

import com.google.gson.annotations.SerializedName

data class Socket(
        @SerializedName("ip") val ip: String? = null
)
