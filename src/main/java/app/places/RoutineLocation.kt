package app.places

/** A named place. */
data class Place(val name: String)

/** Where a routine runs: its [place], none when null. */
data class RoutineLocation(val place: Place?)
