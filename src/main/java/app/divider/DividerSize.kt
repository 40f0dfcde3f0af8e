package app.divider

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** A divider's weight: a small hairline or a large bar. */
enum class DividerSize(val width: Dp) {
    Small(1.dp),
    Large(4.dp),
}
