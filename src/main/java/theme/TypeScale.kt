/*
 * Defines the fixed ladder of text styles, each with a font size, a line height in sp and a
 * weight, that the roles of ThemeTypography point to. Each style is built once, so roles that
 * share a style share one instance.
 */
package theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * The few text styles that every style role of [ThemeTypography] is drawn from: size and line
 * height in sp; regular weight for reading text, medium for titles, labels and buttons, bold for
 * emphasis.
 */
object TypeScale {
    val Display = TextStyle(fontSize = 34.sp, lineHeight = 40.sp, fontWeight = FontWeight.Normal)
    val Headline = TextStyle(fontSize = 24.sp, lineHeight = 32.sp, fontWeight = FontWeight.Normal)
    /**
     * Timer (28 sp) is larger than Headline (24 sp) above it, so the entries are not strictly
     * ordered by size.
     */
    val Timer = TextStyle(fontSize = 28.sp, lineHeight = 36.sp, fontWeight = FontWeight.Normal)
    val TitleLarge = TextStyle(fontSize = 22.sp, lineHeight = 28.sp, fontWeight = FontWeight.Normal)
    val Header = TextStyle(fontSize = 20.sp, lineHeight = 28.sp, fontWeight = FontWeight.Medium)
    val Title = TextStyle(fontSize = 18.sp, lineHeight = 24.sp, fontWeight = FontWeight.Medium)
    val Subtitle = TextStyle(fontSize = 16.sp, lineHeight = 24.sp, fontWeight = FontWeight.Medium)
    /**
     * Wheel has the same size and line height as Title but regular weight instead of medium.
     */
    val Wheel = TextStyle(fontSize = 18.sp, lineHeight = 24.sp, fontWeight = FontWeight.Normal)
    val Body = TextStyle(fontSize = 16.sp, lineHeight = 24.sp, fontWeight = FontWeight.Normal)
    val BodyBold = TextStyle(fontSize = 16.sp, lineHeight = 24.sp, fontWeight = FontWeight.Bold)
    /**
     * BodyMedium and Strong share 14/20 sp and differ only in weight, as Caption, Label and
     * CaptionBold do at 12/16 sp.
     */
    val BodyMedium = TextStyle(fontSize = 14.sp, lineHeight = 20.sp, fontWeight = FontWeight.Normal)
    val Strong = TextStyle(fontSize = 14.sp, lineHeight = 20.sp, fontWeight = FontWeight.Medium)
    val Caption = TextStyle(fontSize = 12.sp, lineHeight = 16.sp, fontWeight = FontWeight.Normal)
    val Label = TextStyle(fontSize = 12.sp, lineHeight = 16.sp, fontWeight = FontWeight.Medium)
    /**
     * Below 12 sp the line height stays at 16 sp, so LabelSmall (11 sp) and Overline (10 sp) get
     * extra room between lines.
     */
    val LabelSmall = TextStyle(fontSize = 11.sp, lineHeight = 16.sp, fontWeight = FontWeight.Medium)
    val Overline = TextStyle(fontSize = 10.sp, lineHeight = 16.sp, fontWeight = FontWeight.Medium)
    val CaptionBold = TextStyle(fontSize = 12.sp, lineHeight = 16.sp, fontWeight = FontWeight.Bold)
}
