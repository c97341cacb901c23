package co.torvotro.tv.Model.DataModels

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

import com.google.gson.annotations.SerializedName

/**
 * A playable channel; Parcelable so it travels as the "CHANNEL" intent extra, and stored in Hawk.
 * imageTmp is local only and has no JSON key.
 */
@Parcelize
data class Channel(
    @SerializedName("app") val app: String? = null,
    @SerializedName("cat") val cat: String? = null,
    @SerializedName("color") val color: String? = null,
    @SerializedName("enable") val enable: Int? = null,
    @SerializedName("epg") val epg: Int? = null,
    @SerializedName("id") val id: Int? = null,
    @SerializedName("image") val image: String? = null,
    val imageTmp: String? = null,
    @SerializedName("images") val images: Images? = null,
    @SerializedName("link") val link: String? = null,
    @SerializedName("streamname") val streamname: String? = null,
    @SerializedName("streams") val streams: Streams? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("type") val type: Int? = null,
    @SerializedName("vorder") val vorder: Int? = null
) : Parcelable
