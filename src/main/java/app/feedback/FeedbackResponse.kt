/*
 * Wraps a nullable success flag, serialized by FeedbackResponseSerializer.
 */
package app.feedback

import kotlinx.serialization.Serializable

@Serializable(with = FeedbackResponseSerializer::class)
data class FeedbackResponse
internal constructor(val success: Boolean?) {


    companion object
}
