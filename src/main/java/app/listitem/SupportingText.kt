package app.listitem

import androidx.annotation.DrawableRes
import androidx.compose.ui.text.TextStyle
import app.ui10.SupportingContent
import theme.AppTheme

/** The text style of a list item's supporting content: [textStyle], or the caption style when none is given. */
data class SupportingStyle(val textStyle: TextStyle? = null) {
    fun resolve(): TextStyle = textStyle ?: AppTheme.typography.caption
}

/** Supporting content of one [text] in [style]. */
data class SupportingText(
    val text: String,
    val style: SupportingStyle = SupportingStyle(),
) : SupportingContent

/** One line of [SupportingLines]: its [text] and the icon before it, each optional. */
data class SupportingLine(
    val text: String?,
    @DrawableRes val iconRes: Int? = null,
)

/** Supporting content of several [lines] side by side, separated by dividers, in [style]. */
data class SupportingLines(
    val lines: List<SupportingLine>,
    val style: SupportingStyle = SupportingStyle(),
) : SupportingContent
