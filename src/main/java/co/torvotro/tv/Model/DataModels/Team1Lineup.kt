/*
 * Maps one lineup entry from capitalized JSON keys; essential stays false when the key is absent.
 */
package co.torvotro.tv.Model.DataModels

import com.google.gson.annotations.SerializedName

data class Team1Lineup(

	@SerializedName("Essential")
	val essential: Boolean = false,

	@SerializedName("FormationLocation")
	val formationLocation: String? = null,

	@SerializedName("Player")
	val player: Player? = null,

	@SerializedName("Position")
	val position: Position? = null
)
