package analytics

import app.connectivity2.DatadogLogger
import app.connectivity2.FeatureArea

/** Logs [message] as information of the app's general area (the robot's middleware logs what it dispatched). */
fun DatadogLogger.log(message: String) = logInfo(message, FeatureArea.General, emptyMap<String, Any>())
