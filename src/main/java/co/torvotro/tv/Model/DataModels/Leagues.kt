/*
 * Gson maps the JSON "leagues" array here; it stays null when the key is absent.
 */
package co.torvotro.tv.Model.DataModels

import com.google.gson.annotations.SerializedName

data class Leagues (
    @SerializedName("leagues")
    val leagues: ArrayList<League>? = null
)
