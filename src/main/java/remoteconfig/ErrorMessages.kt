package remoteconfig

/** The text shown for [error]: its message, or an empty text. */
fun toMessage(error: Throwable?): String = error?.message.orEmpty()

/** The text shown for [error]: its message, or an empty text. */
fun toMessage(error: result.ErrorInfo?): String = error?.message.orEmpty()
