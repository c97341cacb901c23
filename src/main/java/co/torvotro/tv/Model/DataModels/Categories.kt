/*
 * Gson holder of the "categories" JSON array, null when the key is missing.
 */
package co.torvotro.tv.Model.DataModels

import com.google.gson.annotations.SerializedName

data class Categories(
    @SerializedName("categories")
    val categories: ArrayList<Category>? = null
)
