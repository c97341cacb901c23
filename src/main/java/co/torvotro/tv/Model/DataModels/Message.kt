/*
 * Holds a message's key, user, date and text, with an action flag and type.
 */
package co.torvotro.tv.Model.DataModels

data class Message(
    val key: Int? = null,
    val user: User?=null,
    val date: String? = null,
    val text: String? = null,
    val isAction: Boolean = false,
    val actionType: String? = null
)
