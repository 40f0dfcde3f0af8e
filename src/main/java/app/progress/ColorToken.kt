package app.progress

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import theme.AppTheme

/** A text colour of the theme, named by what it is drawn on. */
enum class ColorToken {
    OnBackground,
    OnSurface;

    /** The theme colour of this token. */
    val color: Color
        @Composable get() = when (this) {
            OnBackground -> AppTheme.colors.onBackground
            OnSurface -> AppTheme.colors.onSurface
        }
}
