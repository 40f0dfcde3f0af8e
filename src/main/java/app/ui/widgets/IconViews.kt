package app.ui.widgets

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp
import app.ui11.composeInline

/** Icons of the settings screens, in the compiled form their calls use. */
object IconViews {
    /** [painter] at [size] dp, drawn through [tint], described by [contentDescription]. */
    @JvmStatic
    fun TintedIcon(
        modifier: Modifier?, size: Int, painter: Painter, contentDescription: String?, tint: ColorFilter?,
        composer: Composer, changed: Int, defaults: Int,
    ) {
        composeInline(composer, changed) {
            Image(painter, contentDescription, (modifier ?: Modifier).size(size.dp), colorFilter = tint)
        }
    }
}
