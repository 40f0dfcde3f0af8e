package app.util

/** Whether [text] holds a value: neither null nor empty. */
fun hasValue(text: String?): Boolean = !text.isNullOrEmpty()
