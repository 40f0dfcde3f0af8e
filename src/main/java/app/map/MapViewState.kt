package app.map

import app.visuals.Viewport

/** What the robot map shows on the screen: the [viewport] the map is fitted into. */
data class MapViewState(
    val viewport: Viewport = Viewport(),
)
