package app.oven.entity

import core.codec.SerialName
import core.codec.Serializable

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
