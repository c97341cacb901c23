/*
 * Gson wrapper whose "channel" key holds one Channel, or null when missing.
 */
package co.torvotro.tv.Model.DataModels

import com.google.gson.annotations.SerializedName

data class ChannelById(
    @SerializedName("channel")
    val channel: Channel? = null
)
