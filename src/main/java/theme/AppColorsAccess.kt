package theme

import androidx.compose.runtime.Composer

/** The app theme's colour roles, as [AppTheme.colors] gives them. */
fun appColors(): ThemeColors = AppTheme.colors()

/** The app theme's colour roles, for callers in compiled Compose form that hand on the composer. */
fun appColors(composer: Composer): ThemeColors = AppTheme.colors(composer)
