package tokens

import androidx.compose.ui.text.TextStyle

/**
 * Text styles as TypographyTokens callers see them: AppTheme.typography is cast to it. ThemeTypography implements it.
 */
interface TypographyTokens {
    fun bodyStyle(): TextStyle
}
