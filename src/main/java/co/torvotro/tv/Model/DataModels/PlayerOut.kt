/*
 * Holds one player record read by Gson, with each snake_case JSON key mapped to a camelCase
 * property through its SerializedName. Every property is nullable and defaults to null, so an
 * absent key yields null instead of an error.
 */
package co.torvotro.tv.Model.DataModels

import com.google.gson.annotations.SerializedName

/**
 * This class has the same keys as PlayerIn, except that position nests a Position rather than a
 * PositionX. Height, weight and number stay strings as sent. nationalTeamId is Any?, so Gson keeps
 * whatever JSON type arrives.
 */
data class PlayerOut(
    @SerializedName("birthdate")
    val birthdate: String? = null,
    @SerializedName("footedness")
    val footedness: String? = null,
    @SerializedName("height")
    val height: String? = null,
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("image")
    val image: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("name_en")
    val nameEn: String? = null,
    @SerializedName("national_logo")
    val nationalLogo: String? = null,
    @SerializedName("national_number")
    val nationalNumber: String? = null,
    @SerializedName("national_team_id")
    val nationalTeamId: Any? = null,
    @SerializedName("nationality_key")
    val nationalityKey: String? = null,
    @SerializedName("nationality_name")
    val nationalityName: String? = null,
    @SerializedName("number")
    val number: String? = null,
    @SerializedName("position")
    val position: Position? = null,
    @SerializedName("team_id")
    val teamId: Int? = null,
    @SerializedName("weight")
    val weight: String? = null
)
