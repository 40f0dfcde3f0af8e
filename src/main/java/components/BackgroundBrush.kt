package components

import androidx.compose.foundation.background
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import theme.AppTheme

/** The brush of a screen's background: the theme's background colour. */
fun backgroundBrush(): Brush = SolidColor(AppTheme.colors.background)

/** Paints the element's background with [brush]. */
fun Modifier.themedBackground(brush: Brush): Modifier = background(brush)

/** The colour of the packed ARGB value [argb] (0xFF00B45E is an opaque green). */
fun colorOf(argb: Long): Color = Color(argb)
