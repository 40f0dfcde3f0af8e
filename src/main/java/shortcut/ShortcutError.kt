package shortcut

/**
 * The message may be null, so readers of it must handle a missing message.
 */
internal data class ShortcutError(
    val message: String?
)
