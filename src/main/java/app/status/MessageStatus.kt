package app.status

/** What a screen's message is: none, information, success or an error. */
enum class MessageStatus {
    NONE,
    INFO,
    SUCCESS,
    ERROR,
}
