package support

import app.connectivity2.DatadogLogger
import app.connectivity2.FeatureArea

/** Info lines of the handlers: to the [DatadogLogger] they hold, where they hold one. */
object Logs {
    fun info(logger: Any?, message: String) {
        (logger as? DatadogLogger)?.logInfo(message, null as FeatureArea?, null)
    }
}
