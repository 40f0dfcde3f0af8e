package app.ui10

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp

/** Icons of a given size, under the name UiHelpers calls them by (IconView is a function here). */
object SizedIcons {

    /** [painter] as an icon [size] dp square in [tint], described by [contentDescription]. */
    @Composable
    fun SizedIcon(modifier: Modifier, size: Float, painter: Painter, contentDescription: String?, tint: Color) {
        Icon(painter = painter, contentDescription = contentDescription, modifier = modifier.size(size.dp), tint = tint)
    }
}
