package text

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import strings.OptionResources
import theme.AppTheme

/**
 * [text] in which each of [linkTexts] opens the address of the same index in [linkUrls]
 * (app.screens2.LinkedText, under the parameter names the checkout sheet gives).
 */
@Composable
fun LinkedText(
    text: String,
    linkTexts: List<String>,
    linkUrls: List<String>,
    modifier: Modifier = Modifier,
    color: Color = AppTheme.colors.textPrimary,
) {
    app.screens2.LinkedText(text = text, linkTexts = linkTexts, links = linkUrls, modifier = modifier, color = color)
}

/** The text of the number [value] of a range option: the number itself. */
fun OptionResources.formatValue(value: Int): String = value.toString()
