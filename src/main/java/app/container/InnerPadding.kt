package app.container

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** The padding inside a button bar. */
enum class InnerPadding(val value: Dp) {
    None(0.dp),
    Default(16.dp),
}
