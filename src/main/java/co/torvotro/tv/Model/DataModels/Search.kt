/*
 * Holds the channel list a search response carries under channels.
 */
package co.torvotro.tv.Model.DataModels

import com.google.gson.annotations.SerializedName

data class Search(
        @SerializedName("channels") val channels: ArrayList<Channel>? = null
)
