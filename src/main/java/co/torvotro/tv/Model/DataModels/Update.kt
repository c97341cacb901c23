/*
 * Gson model of an update check: "status" and "force" default to false, and "url" is nullable.
 */
package co.torvotro.tv.Model.DataModels

import com.google.gson.annotations.SerializedName

data class Update(
    @SerializedName("status") val status: Boolean = false,
    @SerializedName("force") val force: Boolean = false,
    @SerializedName("url") val url: String? = null
)
