/*
 * Gson maps id and type as strings, and either is null when its key is absent.
 */
package co.torvotro.tv.Model.DataModels

import com.google.gson.annotations.SerializedName

data class EventType (
    @SerializedName("id") val id: String? = null,
    @SerializedName("type") val type: String? = null
)
