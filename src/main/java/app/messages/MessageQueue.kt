package app.messages

/**
 * The message queue an oven cavity reports (from app.oven.entity.OvenMessageQueueEntity): its id,
 * its [MessageQueueType], whether its messages block the oven ([MessageBehaviour]) and the index of
 * the message shown now. Missing values are -1, an unknown type and a non-blocking behaviour, which
 * is also what an oven without a queue gets (`MessageQueue()`).
 */
data class MessageQueue(
    val messageQueueId: Int = -1,
    val messageQueueType: MessageQueueType = MessageQueueType.UNKNOWN,
    val messageBehaviour: MessageBehaviour = MessageBehaviour.NOT_BLOCKING,
    val activeMessageIndex: Int = -1,
) {
    /** The queue's type (the same as [messageQueueType]). */
    val type: MessageQueueType get() = messageQueueType

    /** The queue's behaviour (the same as [messageBehaviour]). */
    val behaviour: MessageBehaviour get() = messageBehaviour
}

/**
 * The kinds of message queue an oven reports, by the upper-case name the appliance sends; a name
 * not listed reads as [UNKNOWN].
 */
enum class MessageQueueType {
    TIMED,
    BLOCKING_OVEN_PROCESS,
    UNKNOWN;

    companion object {
        /** Every type, in declaration order. */
        fun all(): List<MessageQueueType> = entries
    }
}

/**
 * Whether an oven's messages block it, by the upper-case name the appliance sends; a name not
 * listed reads as [NOT_BLOCKING].
 */
enum class MessageBehaviour {
    BLOCKING,
    NOT_BLOCKING;

    companion object {
        /** Every behaviour, in declaration order. */
        fun all(): List<MessageBehaviour> = entries
    }
}
