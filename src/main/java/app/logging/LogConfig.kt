package app.logging

import co.touchlab.kermit.Logger

/** The logger that the assisted-cooking screens write their errors to. */
object LogConfig {
    val logger: Logger = Logger.withTag("AssistedCooking")
}
