package tokens

import androidx.compose.ui.text.TextStyle

/**
 * Text styles as AppTheme2 callers see them: AppTheme.typography is cast to it. ThemeTypography implements it.
 */
interface AppTheme2 {
    fun bodyStyle(): TextStyle
}
