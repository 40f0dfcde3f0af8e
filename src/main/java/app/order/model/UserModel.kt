/*
 * Holds a user's uid and name, both required strings.
 */
package app.order.model

import kotlinx.serialization.Serializable

@Serializable
data class UserModel(val uid: String, val name: String)
