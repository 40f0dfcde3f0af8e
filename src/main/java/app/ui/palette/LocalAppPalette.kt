package app.ui.palette

import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import theme.AppTheme

/** The colours of the app's surfaces, read from the theme. */
class AppPalette {
    /** The screen background. */
    @Composable
    fun background(): Color = AppTheme.colors.background
}

/** The palette of the composition: the theme's. */
val LocalAppPalette = staticCompositionLocalOf { AppPalette() }
