package app.screens2

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp

/** Empty vertical space of the given height between two parts of a screen ([VerticalSpacer]). */
@Composable
fun VerticalSpace(height: Dp) {
    VerticalSpacer(height)
}
