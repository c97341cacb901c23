/*
 * Ties a float coordinate pair, defaulting to (0f, 0f), to a Player or PlayerX; either may be
 * null.
 */
package co.torvotro.tv.Model.DataModels

data class PlayerPosition(
    val position: Pair<Float, Float> = Pair(0f, 0f),
    val player: Player? = null,
    val playerX: PlayerX? = null
)
