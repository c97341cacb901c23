/*
 * Gson maps the JSON "match" object into a nullable Match field.
 */
package co.torvotro.tv.Model.DataModels

import com.google.gson.annotations.SerializedName

data class MatchDetails (
    @SerializedName("match")
    val match: Match? = null
)
