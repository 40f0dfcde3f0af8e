package app.cleaning

import androidx.compose.ui.geometry.Offset

/** The path a robot has cleaned, as map points. */
data class CleaningPath(val points: List<Offset> = emptyList())
