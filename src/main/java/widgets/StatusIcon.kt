package widgets

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter

/** A status icon beside a card's title: [imageVector] tinted [imageVectorColor], read as [contentDescription]. */
@Composable
fun StatusIcon(
    imageVector: Painter,
    contentDescription: String?,
    imageVectorColor: Color,
    modifier: Modifier = Modifier,
) {
    Icon(painter = imageVector, contentDescription = contentDescription, modifier = modifier, tint = imageVectorColor)
}
