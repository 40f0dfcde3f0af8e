package app.components

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/** An empty space of [size] between two elements of a row or a column. */
@Composable
fun Gap(size: Dp) {
    Spacer(Modifier.size(size))
}
