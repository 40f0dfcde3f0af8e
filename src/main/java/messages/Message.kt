package messages

/**
 * A push message received for the user: the messaging state stores it until it is processed and
 * shows it as a notification. [id] identifies it, so every stored copy with that id is removed
 * together once it has been processed.
 */
interface Message {
    fun id(): String
}
