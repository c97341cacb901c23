/*
 * Gson root object that holds the nullable list of sections under the "sections" key.
 */
package co.torvotro.tv.Model.DataModels

import com.google.gson.annotations.SerializedName

data class Home(
	@SerializedName("sections")
	val sections: ArrayList<Section>? = null
)
