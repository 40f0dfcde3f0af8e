package app.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import theme.AppTheme

/** The theme colours the expanded screens give to the system bars. */
class ColorProvider {
    /** The status bar's colour: the screen's background. */
    @Composable
    fun statusBarColor(): Color = AppTheme.colors.background
}
