/*
 * Parcelable position id read from lowercase "id", unlike Position's "Id"; @Parcelize supplies the
 * parcel code.
 */
package co.torvotro.tv.Model.DataModels

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

import com.google.gson.annotations.SerializedName

@Parcelize
data class PositionX(
    @SerializedName("id")
    val id: Int? = null
) : Parcelable
