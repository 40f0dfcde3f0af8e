package app.icons

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import app.navigation9.composeInto

/**
 * The app's icon (app.ui.components.AppIcon) in the compiled form that Kotlin callers written with an
 * explicit composer call: the painter, its content description, the modifier and the tint, then
 * the composer, the changed flags and the defaults mask (bit 2: no modifier).
 */
fun AppIcon(
    painter: Painter,
    contentDescription: String?,
    modifier: Modifier?,
    tint: Color,
    composer: Composer,
    changed: Int,
    defaults: Int,
) {
    val shown = if (defaults and 4 != 0 || modifier == null) Modifier else modifier
    composeInto(composer, changed) {
        app.ui.components.AppIcon(painter = painter, modifier = shown, contentDescription = contentDescription, tint = tint)
    }
}
