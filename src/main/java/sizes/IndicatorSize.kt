package sizes

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** The size of a progress indicator. */
enum class IndicatorSize(val size: Dp) {
    Small(16.dp),
    Medium(24.dp),
    Large(48.dp),
}
