package map

import androidx.compose.ui.geometry.Offset

/** One band of a map's contour fill: the outline of the area it covers, in drawing coordinates. */
class Isoband(val outline: List<Offset>)
