package app.theme

import androidx.compose.runtime.staticCompositionLocalOf
import theme.AppTheme
import theme.ThemeColors

/** The colour palette of the composition; by default the app theme's colours. */
val LocalPalette = staticCompositionLocalOf<ThemeColors> { AppTheme.colors }
