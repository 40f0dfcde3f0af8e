package tokens

import androidx.compose.ui.text.TextStyle

/**
 * Text styles as AppThemeValues callers see them: AppTheme.typography is cast to it. ThemeTypography implements it.
 */
interface AppThemeValues {
    fun labelStyle(): TextStyle
}
