package app.routines.model

/** The kind of a routine's task: a time of day or a place (the kinds of the routine's triggers, app.automation.TimeEventSource). */
enum class TaskType {
    Time,
    Geofence,
}
