package app.brush

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextForegroundStyle

/**
 * Only alpha is ever overridden; the color is always the fixed Color.Unspecified.
 */
internal data class BrushStyle(val `value`: Brush, override val alpha: Float) : TextForegroundStyle {
  override val color: Color
    get() = Color.Unspecified
  override val brush: Brush
    get() = value
}
