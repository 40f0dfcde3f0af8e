package theme

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** A drop shadow: how high the surface floats ([elevation]) and the shadow's [color]. */
class ShadowToken(val elevation: Dp, val color: Color = Color.Black)

/** The shadows of the theme's surfaces. */
class ThemeShadows(private val cardElevation: Dp = 2.dp) {
    /** The shadow under a card. */
    fun card(): ShadowToken = ShadowToken(cardElevation)
}

/** The theme's shadows in a composition. */
val LocalThemeShadows = staticCompositionLocalOf { ThemeShadows() }

/** Draws [shadow] under this element, in [shape] (the shadow is not clipped). */
fun Modifier.dropShadow(shadow: ShadowToken, shape: Shape): Modifier =
    this.shadow(elevation = shadow.elevation, shape = shape, clip = false, ambientColor = shadow.color, spotColor = shadow.color)
