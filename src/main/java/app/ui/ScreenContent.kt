package app.ui

/**
 * What a load of screen content gave: its value when it succeeded ([fallbackValue]), or the
 * failure that stopped it ([fallbackError], null on success).
 */
class ScreenContent(
    private val value: Any?,
    private val error: Throwable?,
) {
    /** The loaded value; null when the load failed. */
    fun fallbackValue(): Any? = value

    /** The failure of the load; null when it succeeded. */
    fun fallbackError(): Throwable? = error
}
