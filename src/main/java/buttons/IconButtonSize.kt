package buttons

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** The sizes of an icon button: its touch area [size] and its icon's [iconSize]. */
enum class IconButtonSize(val size: Dp, val iconSize: Dp) {
    SMALL(32.dp, 16.dp),
    MEDIUM(40.dp, 24.dp),
    LARGE(48.dp, 24.dp),
}
