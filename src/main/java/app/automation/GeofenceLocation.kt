package app.automation

/**
 * When a location trigger of a routine fires: on arriving at the place or on leaving it.
 * [value] is the name the routine service uses (compared ignoring case).
 */
enum class GeofenceLocation(val value: String) {
    Arrive("Arrive"),
    Leave("Leave"),
    NOT_SET("NOT_SET")
}
