package app.widgets

import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** A divider line of [color], [thickness] thick (1 dp unless given; a vertical line sizes itself by [modifier]). */
@Composable
fun DividerLine(modifier: Modifier = Modifier, color: Color, thickness: Dp = 1.dp) {
    HorizontalDivider(modifier = modifier, thickness = thickness, color = color)
}
