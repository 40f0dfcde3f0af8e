package app.divider

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** How thick a divider's line is drawn. */
enum class DividerThickness(val width: Dp) {
    Thin(1.dp),
    Thick(2.dp),
    Large(4.dp),
}
