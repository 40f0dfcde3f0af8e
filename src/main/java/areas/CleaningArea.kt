package areas

import androidx.compose.ui.geometry.Offset
import app.cleaning3.PathPoint
import app.zone2.AreaKind
import app.zone2.CleanState

/**
 * A zone of a robot's cleaning map: its id and name, how it is cleaned, its outline points and the
 * polygon drawn from them, its edit handles, its kind and its corner vertices.
 */
data class CleaningArea(
    val id: String,
    val name: String,
    val cleanState: CleanState,
    val points: List<PathPoint>,
    val polygon: List<Offset>,
    val handles: List<PathPoint>?,
    val kind: AreaKind,
    val vertices: List<PathPoint>?,
)
