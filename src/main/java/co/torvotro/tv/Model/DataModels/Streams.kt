/*
 * Holds seven nullable strings filled by Gson from the JSON names given, and passes them between
 * Android components as a Parcelable whose writer and creator share one field order.
 */
package co.torvotro.tv.Model.DataModels

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Streams(
        @field:SerializedName("hd")
        val hd: String? = null,
        @field:SerializedName("m3u8")
        val m3u8: String? = null,
        @field:SerializedName("rtmp")
        val rtmp: String? = null,
        @field:SerializedName("rtmp_hd")
        val rtmpHd: String? = null,
        @field:SerializedName("rtmp_sd")
        val rtmpSd: String? = null,
        @field:SerializedName("rtsp")
        val rtsp: String? = null,
        @field:SerializedName("sd")
        val sd: String? = null) : Parcelable {

    override fun describeContents() = 0

    /**
     * Writes fields in constructor order; createFromParcel reads them back by position, so any
     * added or reordered field must change both methods alike.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(hd)
        dest.writeString(m3u8)
        dest.writeString(rtmp)
        dest.writeString(rtmpHd)
        dest.writeString(rtmpSd)
        dest.writeString(rtsp)
        dest.writeString(sd)
    }

    class Creator : Parcelable.Creator<Streams> {
        /**
         * Each readString takes the next value in sequence, and a null written comes back as null.
         */
        override fun createFromParcel(source: Parcel): Streams = Streams(
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString()
        )

        override fun newArray(size: Int): Array<Streams?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, where Android's Parcelable machinery looks
         * for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Streams> = Creator()
    }
}
