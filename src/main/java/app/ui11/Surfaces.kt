package app.ui11

import androidx.compose.foundation.background
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import theme.AppTheme

/** Surfaces of the hand-compiled screens. */
object Surfaces {
    /** [modifier] clipped to [shape] on the theme's surface colour. */
    @JvmStatic
    fun roundedSurface(modifier: Modifier, shape: Shape): Modifier =
        modifier.clip(shape).background(AppTheme.colors().surface, shape)
}
