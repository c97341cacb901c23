/*
 * Groups app configuration; the listener key maps to ping, and ping and update default to empty
 * objects.
 */
package co.torvotro.tv.Model.DataModels

import com.google.gson.annotations.SerializedName

data class Setting(
        @SerializedName("listener") val ping: Ping? = Ping(),
        @SerializedName("socket") val socket: Socket? = null,
        @SerializedName("update") val update: Update? = Update()
)
