package app.theme.sizes

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** A loading indicator's size. */
enum class IndicatorSize(val size: Dp) {
    Small(24.dp),
    Large(48.dp),
}
