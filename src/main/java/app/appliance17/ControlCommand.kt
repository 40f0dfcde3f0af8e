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
) : SerializerMarker {
    /** A command setting the value under [key] to [value], by the names that timezones.TimeZoneUpdater gives. */
    constructor(key: String, value: Any?) : this(commandId = key, commandValue = value)
}
