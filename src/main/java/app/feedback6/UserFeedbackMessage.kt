/*
 * Serializable survey message; title and options have defaults, but thumb and text must always be
 * passed, though either may be null.
 */
package app.feedback6

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ixretra.oneapp.care.appliance.feed.presentation.UserFeedbackMessage")
data class UserFeedbackMessage(
    val title: String = "",
    val options: List<UserFeedbackCheckboxData>? = null,
    val thumb: String?,
    val text: String?
)
