package panelstyle

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/** The colours of a panel: its [backgroundColor], the [contentColor] drawn on it and the [brush] painted over the background. */
data class PanelColors(
    val backgroundColor: Color,
    val contentColor: Color,
    val brush: Brush? = null,
)
