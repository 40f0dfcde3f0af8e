package scaffold

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** The background of a screen: the default surface or the secondary (grouped list) surface. */
enum class ScreenBackground {
    Default,
    Secondary;

    /** The colour of this background in the current theme. */
    @Composable
    fun color(): Color = when (this) {
        Default -> MaterialTheme.colorScheme.background
        Secondary -> MaterialTheme.colorScheme.surfaceVariant
    }
}
