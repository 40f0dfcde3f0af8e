package theme

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

/**
 * The theme's colour roles as a composition local, for composables that read
 * `LocalColors.current.X`. Unless a screen provides another set, it is the one set of AppTheme.
 */
val LocalColors: ProvidableCompositionLocal<ThemeColors> = staticCompositionLocalOf { AppTheme.colors }
