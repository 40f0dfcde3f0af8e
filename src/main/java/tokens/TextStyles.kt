package tokens

import androidx.compose.ui.text.TextStyle

/**
 * Text styles as TextStyles callers see them: AppTheme.typography is cast to it. ThemeTypography implements it.
 */
interface TextStyles {
    fun body(): TextStyle
    val caption: TextStyle
    fun headline(): TextStyle
    fun label(): TextStyle
    fun labelSmall(): TextStyle
    fun title(): TextStyle
    val title: TextStyle
    fun titleStyle(): TextStyle
}
