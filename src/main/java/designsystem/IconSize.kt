package designsystem

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** The sizes an icon is drawn at: INLINE beside a line of text. */
enum class IconSize(val size: Dp) {
    INLINE(24.dp),
}
