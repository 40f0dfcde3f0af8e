package app.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.isSpecified

/**
 * An icon drawn from [painter], in a square of [size] when one is given. It is tinted with
 * [colorFilter] when given, else with [tint] when given; [contentDescription] is what
 * accessibility reads.
 */
@Composable
fun AppIcon(
    painter: Painter,
    modifier: Modifier = Modifier,
    size: Dp = Dp.Unspecified,
    contentDescription: String? = null,
    tint: Color? = null,
    colorFilter: ColorFilter? = null,
) {
    Image(
        painter = painter,
        contentDescription = contentDescription,
        modifier = if (size.isSpecified) modifier.size(size) else modifier,
        colorFilter = colorFilter ?: tint?.let { ColorFilter.tint(it) },
    )
}

/** The same icon, for callers that name the painter [icon] and give its [size] in dp. */
@Composable
fun AppIcon(
    icon: Painter,
    size: Int,
    modifier: Modifier = Modifier,
    tint: Color? = null,
) {
    AppIcon(painter = icon, modifier = modifier, size = size.dp, tint = tint)
}
