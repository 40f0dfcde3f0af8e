package app.zones

import androidx.compose.ui.geometry.Rect
import app.cleaning.CleaningArea

/** Where the zones of a robot's map stand: the bounds of each zone on the drawn map, where known. */
interface ZoneEventSource {
    fun zoneBounds(zone: CleaningArea): Rect? = null
}
