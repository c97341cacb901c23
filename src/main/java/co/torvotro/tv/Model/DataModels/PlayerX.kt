package co.torvotro.tv.Model.DataModels

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

import com.google.gson.annotations.SerializedName

/**
 * A player row, or a position header row when isHeader is set; the JSON keys are Player's.
 */
@Parcelize
data class PlayerX(
    val isPlayer: Boolean = false,
    val isHeader: Boolean = false,
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("title_ar")
    val titleAr: String? = null,
    @SerializedName("title_en")
    val titleEn: String? = null,
    @SerializedName("birthdate")
    val birthdate: String? = null,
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
    @SerializedName("nationality_name")
    val nationalityName: String? = null,
    @SerializedName("number")
    val number: String? = null,
    @SerializedName("weight")
    val weight: String? = null
) : Parcelable
