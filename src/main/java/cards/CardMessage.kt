package cards

/** The content of a message card: its [message] text. */
class CardMessage(val message: String)
