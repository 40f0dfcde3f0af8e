package app.ui

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter

/**
 * An image drawn from [painter], tinted through [colorFilter] when one is given (the snackbar
 * tints its icon with the text colour); [contentDescription] is what accessibility reads.
 */
@Composable
fun AppImage(
    painter: Painter,
    modifier: Modifier = Modifier,
    contentDescription: String? = null,
    colorFilter: ColorFilter? = null,
) {
    Image(painter = painter, contentDescription = contentDescription, modifier = modifier, colorFilter = colorFilter)
}
