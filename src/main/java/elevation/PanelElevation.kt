package elevation

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * How high a screen's panel stands above what is behind it. The heights are Material 3's tonal
 * elevation levels 3 and 0 (README placeholders: no file gives them).
 */
open class PanelElevation(val height: Dp)

/** A bottom sheet's panel: it stands above the screen behind it. */
object HighElevation : PanelElevation(6.dp)

/** A full-screen panel: it stands flat. */
object LowElevation : PanelElevation(0.dp)
