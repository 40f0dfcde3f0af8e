package widgets

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui11.composeInline

/** Icons of the hand-compiled screens, in the compiled form their calls use. */
object IconViews {
    /** [painter] at [size] dp in [tint], described by [contentDescription]. */
    @JvmStatic
    fun icon(
        modifier: Modifier?, size: Float, painter: Painter, contentDescription: String?, tint: Color,
        composer: Composer, changed: Int, defaults: Int,
    ) = icon(modifier, size.dp, painter, contentDescription, tint, composer, changed, defaults)

    /** [painter] at [size] in [tint], described by [contentDescription]. */
    @JvmStatic
    fun icon(
        modifier: Modifier?, size: Dp, painter: Painter, contentDescription: String?, tint: Color,
        composer: Composer, changed: Int, defaults: Int,
    ) {
        composeInline(composer, changed) {
            Icon(painter, contentDescription, (modifier ?: Modifier).size(size), tint)
        }
    }

    /** The image of [painter], tinted with [tint] where given. */
    @Composable
    fun Image(painter: Painter, tint: ColorFilter? = null, modifier: Modifier = Modifier, contentDescription: String? = null) {
        androidx.compose.foundation.Image(painter = painter, contentDescription = contentDescription, modifier = modifier, colorFilter = tint)
    }
}
