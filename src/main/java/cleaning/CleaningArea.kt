package cleaning

import app.zone2.CleanState
import geometry.EdgeHandle
import shapes.Vertex

/** An area drawn on the robot map: how it is cleaned ([state]), its corners and its edge handles. */
data class CleaningArea(
    val state: CleanState,
    val vertices: List<Vertex>,
    val handles: List<EdgeHandle>,
)
