package app.appliance17

import app.optimistic.UiUpdateStrategy

/**
 * commandValue may be a String, Int, Double, Boolean or List; other values encode as "".
 */
data class ControlCommand(
    val commandId: String,
    val commandValue: Any?,
    val processCommandType: UiUpdateStrategy = UiUpdateStrategy.Optimistic,
    val shouldTrackAnalytics: Boolean = false
) : SerializerMarker
