/*
 * Gson model for a titled block of items; only data is var, so callers can replace the list.
 */
package co.torvotro.tv.Model.DataModels

import com.google.gson.annotations.SerializedName

data class Section(
    @SerializedName("data") var data: ArrayList<Data>? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("title_ar") val titleAr: String? = null,
    @SerializedName("type") val type: String? = null
)
