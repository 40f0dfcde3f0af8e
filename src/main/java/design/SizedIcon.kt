package design

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp

/** An icon from [painter] in a square of [size] dp, tinted with [tint]. */
@Composable
fun SizedIcon(size: Float, painter: Painter, contentDescription: String?, tint: Color, modifier: Modifier = Modifier) {
    Icon(painter = painter, contentDescription = contentDescription, modifier = modifier.size(size.dp), tint = tint)
}
