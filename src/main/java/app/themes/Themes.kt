package app.themes

import androidx.compose.runtime.Composer
import app.config6.ThemeColors
import theme.AppTheme

/** The app's theme, as hand-compiled screens read it: the current one and its colours. */
object Themes {
    /** The theme in use (the app's one theme). */
    val current: AppTheme get() = AppTheme

    /** The theme's colours in [composer]'s composition. */
    fun colors(composer: Composer) = AppTheme.colors(composer)
}
