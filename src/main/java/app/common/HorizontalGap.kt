package app.common

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/** An empty gap of [width] between the items of a row. */
@Composable
fun HorizontalGap(width: Dp) {
    Spacer(Modifier.width(width))
}
