/*
 * Gson holder of a "sections" JSON array of Section items, null when absent.
 */
package co.torvotro.tv.Model.DataModels

import com.google.gson.annotations.SerializedName

data class CategorySections(
    @SerializedName("sections")
    val sections: ArrayList<Section>? = null
)
