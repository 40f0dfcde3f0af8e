package components

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter

/**
 * An image drawn from [painter], tinted through [colorFilter] when one is given;
 * [contentDescription] is what accessibility reads.
 */
@Composable
fun AppImage(
    painter: Painter,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    colorFilter: ColorFilter? = null,
) {
    Image(painter = painter, contentDescription = contentDescription, modifier = modifier, colorFilter = colorFilter)
}
