package messages

/** The message a state carries for [key] (the states keep a message by its key). */
fun messageOf(key: String): String = key
