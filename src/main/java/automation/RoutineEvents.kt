// Written for the merged lambda app.ui.content.ComposeScreenLambda, with the members its kinds use.

package automation

/** Whether a geofence fires on arriving or leaving. */
enum class GeofenceDirection { Arrive, Leave }

/** A geofence trigger of a routine. */
data class GeofenceTrigger(val direction: GeofenceDirection)

/** What triggers a routine. */
enum class TriggerType {
    Geofence,
    Time,
    Appliance;

    /** The icon kind of the trigger: its name. */
    fun iconKind(): String = name
}

/** The event that starts a routine: its trigger type, the trigger's details and its summary text. */
data class RoutineEvent(val type: TriggerType, val details: Any? = null, private val summaryText: String = "") {
    fun summary(): String = summaryText
}
