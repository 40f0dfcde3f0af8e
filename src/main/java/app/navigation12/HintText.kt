package app.navigation12

import androidx.compose.runtime.Composable
import app.ui11.AppText
import theme.AppTheme

/**
 * A hint line: [text] in the body style and the secondary text colour, as showHintText draws it;
 * a null text draws an empty line.
 */
@Composable
fun HintText(text: String?) {
    AppText(
        text = text ?: "",
        style = AppTheme.typography.body,
        color = AppTheme.colors.textSecondary,
    )
}
