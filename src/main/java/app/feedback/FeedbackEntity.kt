/*
 * Four required strings forming a feedback record, serialized through FeedbackEntitySerializer;
 * only same-module code can call the constructor.
 */
package app.feedback

import kotlinx.serialization.Serializable

@Serializable(with = FeedbackEntitySerializer::class)
data class FeedbackEntity
internal constructor(
    val service: String,
    val type: String,
    val relatedId: String,
    val message: String,
) {


    companion object
}
