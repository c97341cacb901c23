/*
 * Gson model of one category: its "name" and "image" strings, each nullable.
 */
package co.torvotro.tv.Model.DataModels

import com.google.gson.annotations.SerializedName

data class Category(
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("image")
    val image: String? = null
)
