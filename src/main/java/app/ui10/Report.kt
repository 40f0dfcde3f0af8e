package app.ui10

import co.touchlab.kermit.Logger

/**
 * Reports a problem met while reading data that the app goes on without (a key missing from a
 * map, an index out of a list's range): a warning in the log.
 */
fun report(message: String) {
    Logger.w(message)
}
