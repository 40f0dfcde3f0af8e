package app.themes

import androidx.compose.ui.text.TextStyle
import theme.AppTheme as Theme

/** The theme the hand-compiled list screens read their text styles from ([theme], an app.theme.AppTheme). */
object AppThemeDefaults {
    @JvmField
    val theme: Any = ThemeTextStyles
}

/**
 * The app's text styles ([Theme.typography]) under the names of app.theme.AppTheme. Names the
 * typography lacks take its nearest style: code the body, the small and large display the
 * display, the large label the label, the footnote the caption, the large and small headline the
 * headline. The title colour is the medium title style in the theme's title colour.
 */
object ThemeTextStyles : app.theme.AppTheme {
    private val typography get() = Theme.typography

    override fun getOverline(): TextStyle = typography.overline
    override fun getCode(): TextStyle = typography.body
    override fun getLabelMedium(): TextStyle = typography.labelMedium
    override fun getLabelSmall(): TextStyle = typography.labelSmall
    override fun getDisplaySmall(): TextStyle = typography.display
    override fun getDisplayLarge(): TextStyle = typography.display
    override fun getCaption(): TextStyle = typography.caption
    override fun getButton(): TextStyle = typography.button
    override fun getTitleLarge(): TextStyle = typography.titleLarge
    override fun getTitleSmall(): TextStyle = typography.titleSmall
    override fun getLabelLarge(): TextStyle = typography.label
    override fun getLabel(): TextStyle = typography.label
    override fun getBodySmall(): TextStyle = typography.bodySmall
    override fun getBodyMedium(): TextStyle = typography.bodyMedium
    override fun getBodyLarge(): TextStyle = typography.bodyLarge
    override fun getFootnote(): TextStyle = typography.caption
    override fun getDisplay(): TextStyle = typography.display
    override fun getTitleMedium(): TextStyle = typography.titleMedium
    override fun getHeadline(): TextStyle = typography.headline
    override fun getSubtitle(): TextStyle = typography.subtitle
    override fun getBody(): TextStyle = typography.body
    override fun getHeadlineLarge(): TextStyle = typography.headline
    override fun getHint(): TextStyle = typography.hint
    override fun getHeadlineSmall(): TextStyle = typography.headline
    override fun getTitleColor(): TextStyle = typography.titleMedium.copy(color = Theme.colors.titleColor)
}
