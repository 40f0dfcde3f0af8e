/*
 * Maps each named text role that the screens ask for onto one of the shared TypeScale styles. Many
 * roles therefore resolve to the same TextStyle instance, and changing a TypeScale entry restyles
 * every role that points at it. The class implements six typography interfaces. Where a field of
 * the same name exists, an override returns that field; otherwise it returns the TypeScale style
 * directly. The field and the getter of one role always give the same style, so either way of
 * reading it gives the same result.
 */
package theme

import androidx.compose.ui.text.TextStyle
import tokens.AppTheme2
import tokens.AppThemeValues
import tokens.AppTypography
import tokens.TextStyles
import tokens.Typography
import tokens.TypographyTokens

/**
 * The app's text styles: a display/headline/title/body/label/caption ladder in sp, regular weight
 * for reading text and medium weight for titles, labels and buttons.
 */
open class ThemeTypography : Typography, AppTypography, TextStyles, TypographyTokens, AppThemeValues, AppTheme2 {
    /**
     * Actions, buttons, card titles, item titles and links all share Strong (14 sp, medium
     * weight), so restyling only one of them needs its own TypeScale entry.
     */
    val action: TextStyle = TypeScale.Strong
    val appBarPrimary: TextStyle = TypeScale.Header
    val applianceName: TextStyle = TypeScale.Title
    override val body: TextStyle = TypeScale.Body
    override fun body(): TextStyle = body
    val body1: TextStyle = TypeScale.Body
    fun bodyBold(): TextStyle = TypeScale.BodyBold
    override fun bodyEmphasis(): TextStyle = TypeScale.BodyBold
    /**
     * bodyLarge is Body (16 sp) and bodyMedium is BodyMedium (14 sp), so the Large and Medium
     * names follow that 16 to 14 sp step.
     */
    val bodyLarge: TextStyle = TypeScale.Body
    val bodyMedium: TextStyle = TypeScale.BodyMedium
    override fun bodyMedium(): TextStyle = bodyMedium
    fun bodyRegular(): TextStyle = TypeScale.Body
    /**
     * bodySecondary returns the same Body style as body, so its text looks like body text in size
     * and weight.
     */
    override fun bodySecondary(): TextStyle = TypeScale.Body
    /**
     * bodySmall is Caption (12 sp, regular weight), the same style as caption, hint, note and
     * placeholder.
     */
    override val bodySmall: TextStyle = TypeScale.Caption
    override fun bodySmall(): TextStyle = bodySmall
    val bodyStyle: TextStyle = TypeScale.Body
    override fun bodyStyle(): TextStyle = bodyStyle
    fun bodyText(): TextStyle = TypeScale.Body
    val bodyTextStyle: TextStyle = TypeScale.Body
    val button: TextStyle = TypeScale.Strong
    override fun buttonLabel(): TextStyle = TypeScale.Strong
    val buttonLarge: TextStyle = TypeScale.Strong
    val buttonSmall: TextStyle = TypeScale.Strong
    override val caption: TextStyle = TypeScale.Caption
    override fun caption(): TextStyle = caption
    val captionStyle: TextStyle = TypeScale.Caption
    override fun captionStyle(): TextStyle = captionStyle
    val captionText: TextStyle = TypeScale.Caption
    val cardTitle: TextStyle = TypeScale.Strong
    override fun ctaStyle(): TextStyle = TypeScale.Strong
    val display: TextStyle = TypeScale.Display
    override val header: TextStyle = TypeScale.Header
    override fun header(): TextStyle = header
    val headerStyle: TextStyle = TypeScale.Header
    override fun headerStyle(): TextStyle = headerStyle
    val heading: TextStyle = TypeScale.Headline
    fun headingText(): TextStyle = TypeScale.Headline
    val headline: TextStyle = TypeScale.Headline
    override fun headline(): TextStyle = headline
    val heroTitle: TextStyle = TypeScale.Display
    override val hint: TextStyle = TypeScale.Caption
    val itemTitle: TextStyle = TypeScale.Strong
    val itemValue: TextStyle = TypeScale.Body
    val itemValueEmphasized: TextStyle = TypeScale.BodyBold
    val label: TextStyle = TypeScale.Label
    override fun label(): TextStyle = label
    val labelMedium: TextStyle = TypeScale.Label
    override fun labelMedium(): TextStyle = labelMedium
    val labelSmall: TextStyle = TypeScale.LabelSmall
    override fun labelSmall(): TextStyle = labelSmall
    val labelStyle: TextStyle = TypeScale.Label
    override fun labelStyle(): TextStyle = labelStyle
    fun labelText(): TextStyle = TypeScale.Label
    fun link(): TextStyle = TypeScale.Strong
    override val listItemTitle: TextStyle = TypeScale.Strong
    val note: TextStyle = TypeScale.Caption
    val outlinedButtonText: TextStyle = TypeScale.Strong
    val overline: TextStyle = TypeScale.Overline
    val placeholder: TextStyle = TypeScale.Caption
    /**
     * quantity uses Timer at 28 sp, which is larger than the 24 sp of headline and heading.
     */
    val quantity: TextStyle = TypeScale.Timer
    fun rowLabel(): TextStyle = TypeScale.Label
    fun sectionHeader(): TextStyle = TypeScale.Header
    override val sectionTitle: TextStyle = TypeScale.Strong
    override fun sectionTitle(): TextStyle = sectionTitle
    fun smallBodyBold(): TextStyle = TypeScale.CaptionBold
    /**
     * spacing is a text style, not a distance; it holds Body like the other reading-text roles.
     */
    val spacing: TextStyle = TypeScale.Body
    val statusDescription: TextStyle = TypeScale.Body
    val statusTitle: TextStyle = TypeScale.Title
    val subheader: TextStyle = TypeScale.Header
    val subheadline: TextStyle = TypeScale.Headline
    val subtitle: TextStyle = TypeScale.Subtitle
    fun subtitle(): TextStyle = subtitle
    val subtitleStyle: TextStyle = TypeScale.Subtitle
    override fun textStyle(): TextStyle = TypeScale.Body
    val timer: TextStyle = TypeScale.Timer
    override val title: TextStyle = TypeScale.Title
    override fun title(): TextStyle = title
    /**
     * The title ladder runs titleLarge 22 sp regular, titleMedium 18 sp medium and titleSmall 14
     * sp medium, so titleLarge is the only one of the three in regular weight.
     */
    val titleLarge: TextStyle = TypeScale.TitleLarge
    override fun titleLarge(): TextStyle = titleLarge
    val titleMedium: TextStyle = TypeScale.Title
    val titleSmall: TextStyle = TypeScale.Strong
    override fun titleSmall(): TextStyle = titleSmall
    val titleStyle: TextStyle = TypeScale.Title
    override fun titleStyle(): TextStyle = titleStyle
    fun titleText(): TextStyle = TypeScale.Title
    val topBarTitle: TextStyle = TypeScale.Header
    val value: TextStyle = TypeScale.Body
    val valueStyle: TextStyle = TypeScale.Body
    override fun valueStyle(): TextStyle = valueStyle
    /**
     * An unselected wheel item is 18 sp regular over a 24 sp line, and a selected one is Header at
     * 20 sp medium over a 28 sp line, so selection changes size, weight and line height.
     */
    val wheelItem: TextStyle = TypeScale.Wheel
    val wheelItemSelected: TextStyle = TypeScale.Header
    val wheelSelectedItem: TextStyle = TypeScale.Header
}
