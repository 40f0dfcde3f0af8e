/*
 * Holds an optional header and an optional body for a notification group's text.
 */
package app.push.entity

import kotlinx.serialization.Serializable

@Serializable(with = SubscribedPushDetailTextEntitySerializer::class)
data class SubscribedPushDetailTextEntity(
    val header: String?,
    val body: String?
) {
    companion object
}
