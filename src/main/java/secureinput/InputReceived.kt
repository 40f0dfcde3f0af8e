package secureinput

/** The user has entered [text] in a secure input field. */
data class InputReceived(val text: String)
