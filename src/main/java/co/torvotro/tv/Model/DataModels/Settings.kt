/*
 * Wraps the setting object, which defaults to an empty Setting.
 */
package co.torvotro.tv.Model.DataModels

import com.google.gson.annotations.SerializedName

data class Settings(
        @SerializedName("setting") val setting: Setting? = Setting()
)
