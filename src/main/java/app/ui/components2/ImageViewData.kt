package app.ui.components2

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * Describes an image as an Int with a tint, an empty content description by default, and a default
 * Modifier.
 */
data class ImageViewData(val image: Int,
                         val contentDescription: String = "",
                         val tint: Color,
                         val modifier: Modifier = Modifier)
