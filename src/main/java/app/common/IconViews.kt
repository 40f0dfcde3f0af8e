package app.common

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp
import app.ui11.composeInline

/** Icons of the hand-compiled rows, in the compiled form (Composer, changed flags, defaults mask). */
object IconViews {
    /**
     * [painter] at [size] dp through [colorFilter], described by [contentDescription]. Bit 0 of
     * [defaults] leaves the modifier unset.
     */
    @JvmStatic
    fun icon(
        modifier: Modifier?, size: Int, painter: Painter, contentDescription: String?, colorFilter: ColorFilter?,
        composer: Composer, changed: Int, defaults: Int,
    ) {
        val mod = if (defaults and 1 != 0 || modifier == null) Modifier else modifier
        composeInline(composer, changed) {
            Image(painter = painter, contentDescription = contentDescription, modifier = mod.size(size.dp), colorFilter = colorFilter)
        }
    }
}
