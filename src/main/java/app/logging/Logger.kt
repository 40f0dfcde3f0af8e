package app.logging

/**
 * A logger under one [tag], as the socket code injects it (the tag is the definition's parameter):
 * its messages go to Kermit's logger with that tag.
 */
class Logger(val tag: String) {
    private val delegate: co.touchlab.kermit.Logger = co.touchlab.kermit.Logger.withTag(tag)

    /** Logs [message] at the debug level. */
    fun debug(message: String) {
        delegate.d(message)
    }
}
