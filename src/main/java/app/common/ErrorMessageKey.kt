package app.common

import app.api.Keys
import app.api.TextKey

/**
 * The text key of the message for an operation's [error]. No file gives the messages' keys, so the
 * key is the entry's name as spelled (placeholder).
 */
fun errorMessageKey(error: Enum<*>): TextKey? = Keys.keyOf(error.name)
