/*
 * Plain holder of a user's id and username, with no JSON key annotations.
 */
package co.torvotro.tv.Model.DataModels

data class User(
    val id: String? = null,
    val username: String? = null
)
