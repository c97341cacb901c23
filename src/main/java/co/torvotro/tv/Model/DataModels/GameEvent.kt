/*
 * Holds one match event parsed by Gson, with each property bound to its JSON key through
 * SerializedName; every field is nullable, so readers must handle any of them being null.
 */
package co.torvotro.tv.Model.DataModels

import com.google.gson.annotations.SerializedName

data class GameEvent(
	@SerializedName("EventType")
	val eventType: EventType? = null,

	@SerializedName("Minute")
	val minute: Int? = null,

	@SerializedName("Player")
	val player: PlayerX? = null,

	@SerializedName("PlayerIn")
	val playerIn: PlayerIn? = null,

	@SerializedName("PlayerOut")
	val playerOut: PlayerOut? = null,

	@SerializedName("SectionId")
	val sectionId: Int? = null,

	@SerializedName("TeamId")
	val teamId: Int? = null,

	@SerializedName("Text")
	val text: String? = null
)
