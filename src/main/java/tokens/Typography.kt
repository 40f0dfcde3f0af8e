package tokens

import androidx.compose.ui.text.TextStyle

/**
 * Text styles as Typography callers see them: AppTheme.typography is cast to it. ThemeTypography implements it.
 */
interface Typography {
    fun body(): TextStyle
    fun bodyMedium(): TextStyle
    fun bodySmall(): TextStyle
    fun bodyStyle(): TextStyle
    fun caption(): TextStyle
    fun header(): TextStyle
    fun headerStyle(): TextStyle
    fun headline(): TextStyle
    fun labelMedium(): TextStyle
    fun labelStyle(): TextStyle
    val sectionTitle: TextStyle
    fun title(): TextStyle
    fun titleLarge(): TextStyle
    fun titleSmall(): TextStyle
    fun titleStyle(): TextStyle
    fun valueStyle(): TextStyle
}
