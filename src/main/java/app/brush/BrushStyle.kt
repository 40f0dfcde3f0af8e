package app.brush

import androidx.compose.ui.graphics.Brush
import graphics.Color2

/**
 * Only alpha is ever overridden; duration comes from a fixed constant.
 */
internal data class BrushStyle(override val `value`: Brush, override val alpha: Float) : TileProvider {
  override val duration: Long
    get() = Color2.UNSPECIFIED
}
