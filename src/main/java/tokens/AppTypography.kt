/*
 * Each member returns a TextStyle that callers pick by name. An implementation has to supply every
 * one, including near-duplicates such as label and labelStyle or title and titleStyle.
 */
package tokens

import androidx.compose.ui.text.TextStyle

/**
 * Text styles as AppTypography callers see them: AppTheme.typography is cast to it. ThemeTypography implements it.
 */
interface AppTypography {
    fun body(): TextStyle
    /**
     * body and bodySmall each exist as both a function and a property, so implementations provide
     * both forms.
     */
    val body: TextStyle
    fun bodyEmphasis(): TextStyle
    fun bodySecondary(): TextStyle
    fun bodySmall(): TextStyle
    val bodySmall: TextStyle
    fun bodyStyle(): TextStyle
    fun buttonLabel(): TextStyle
    fun caption(): TextStyle
    fun captionStyle(): TextStyle
    fun ctaStyle(): TextStyle
    val header: TextStyle
    fun headline(): TextStyle
    val hint: TextStyle
    fun label(): TextStyle
    fun labelStyle(): TextStyle
    val listItemTitle: TextStyle
    fun sectionTitle(): TextStyle
    fun textStyle(): TextStyle
    fun title(): TextStyle
    fun titleStyle(): TextStyle
}
