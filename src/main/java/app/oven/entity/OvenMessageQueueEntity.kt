package app.oven.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON keys differ from the Kotlin names for three fields, so renaming a property does not
 * change the wire format, but changing a SerialName does.
 */
@Serializable
data class OvenMessageQueueEntity(
    @SerialName("messageQueueId")
    val id: Int? = null,
    @SerialName("messageQueueType")
    val type: String? = null,
    @SerialName("messageBehaviour")
    val behavior: String? = null,
    val activeMessageIndex: Int? = null,
) {
    internal companion object {
    }
}
