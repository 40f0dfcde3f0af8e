package components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp

/**
 * An icon drawn from [painter] in a square of [size] dp, tinted through [colorFilter] (callers pass
 * `ColorFilter.tint(...)` with a theme colour); [contentDescription] is what accessibility reads.
 */
@Composable
fun TintedIcon(
    size: Int,
    painter: Painter,
    contentDescription: String?,
    colorFilter: ColorFilter?,
    modifier: Modifier = Modifier,
) {
    Image(
        painter = painter,
        contentDescription = contentDescription,
        modifier = modifier.size(size.dp),
        colorFilter = colorFilter,
    )
}
