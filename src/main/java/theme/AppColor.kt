package theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** The theme colours that the list items take by name. */
enum class AppColor {
    /** The colour of content on a surface. */
    OnSurface;

    /** This colour in the current theme. */
    @Composable
    fun color(): Color = when (this) {
        OnSurface -> AppTheme.colors.onSurface
    }
}
