package texts

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui11.composeInline
import theme.AppTheme
import tokens.AppTypography

/** The value column of a labelled row, in the compiled form the hand-compiled screens draw it in. */
object ValueText {
    /**
     * Draws [text] with [modifier] in the body style and the secondary text colour, as the rows
     * before it draw their values; [changed] and [defaults] are the caller's flags.
     */
    @JvmStatic
    fun show(changed: Int, @Suppress("UNUSED_PARAMETER") defaults: Int, modifier: Modifier, text: String, composer: Composer) =
        composeInline(composer, changed) {
            Text(
                text = text,
                modifier = modifier,
                color = AppTheme.colors.secondaryText(),
                style = (AppTheme.defaults.typography as AppTypography).bodyStyle(),
            )
        }
}
