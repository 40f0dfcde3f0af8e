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
    /** The queue's id, under its wire name (the same as [id]). */
    val messageQueueId: Int? get() = id

    /** The queue's type name, under its wire name (the same as [type]). */
    val messageQueueType: String? get() = type

    /** The queue's behaviour name, under its wire name (the same as [behavior]). */
    val messageBehaviour: String? get() = behavior

    internal companion object {
    }
}
