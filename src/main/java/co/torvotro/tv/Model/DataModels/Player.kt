/*
 * Parcelable Gson model of a player record that maps snake_case JSON keys to camelCase properties,
 * so it can be parsed from JSON and passed between Android components. Every property is nullable
 * and defaults to null, so a key missing from the constructor call stays null; height, weight and
 * number are kept as strings.
 */
package co.torvotro.tv.Model.DataModels

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

import com.google.gson.annotations.SerializedName

/**
 * Parcelize generates the Parcelable code from the constructor properties, so nested PlayerX and
 * PositionX values must also be types it can write.
 */
@Parcelize
data class Player(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("players")
    val players: ArrayList<PlayerX>? = null,
    @SerializedName("title_ar")
    val titleAr: String? = null,
    @SerializedName("title_en")
    val titleEn: String? = null,
    @SerializedName("birthdate")
    val birthdate: String? = null,
    @SerializedName("footedness")
    val footedness: String? = null,
    @SerializedName("height")
    val height: String? = null,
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
    @SerializedName("nationality_key")
    val nationalityKey: String? = null,
    @SerializedName("nationality_name")
    val nationalityName: String? = null,
    @SerializedName("number")
    val number: String? = null,
    @SerializedName("position")
    val position: PositionX? = null,
    @SerializedName("team_id")
    val teamId: Int? = null,
    @SerializedName("weight")
    val weight: String? = null

):Parcelable
