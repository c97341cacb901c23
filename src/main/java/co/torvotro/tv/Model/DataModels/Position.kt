/*
 * Gson model carrying one id, read from the capitalised "Id" JSON key.
 */
package co.torvotro.tv.Model.DataModels

import com.google.gson.annotations.SerializedName

data class Position(
    @SerializedName("Id")
    val id: Int? = null
)
