package app.spaces

import app.airpurifier.LocationArea

/** A space of the home (a room), as its details row shows it: its [name] and its [area] (null when not given). */
data class SpaceDetails(
    val name: String,
    val area: LocationArea? = null,
)
