package app.display.mode

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/** The colours of a full panel drawn over the app: its [overlayColor] background, the [textColor] drawn on it and the [rayColor] brush laid over the background. */
data class DisplayColors(
    val overlayColor: Color,
    val textColor: Color,
    val rayColor: Brush? = null,
)
