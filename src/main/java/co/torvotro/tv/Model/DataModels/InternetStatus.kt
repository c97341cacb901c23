/*
 * Gson model of a connection status reply with an address, server id, user name and untyped owner;
 * status is the only non-nullable field and defaults to false.
 */
package co.torvotro.tv.Model.DataModels

import com.google.gson.annotations.SerializedName

data class InternetStatus(
    @SerializedName("ip")
    val ip: String? = null,

    @SerializedName("owner")
    val owner: Any? = null,

    @SerializedName("srvid")
    val srvid: Int? = null,

    @SerializedName("status")
    val status: Boolean = false,

    @SerializedName("username")
    val username: String? = null
)
