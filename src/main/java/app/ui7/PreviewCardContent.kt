package app.ui7

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.a_2
import androidx.compose.foundation.layout.c_2
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import theme.AppTheme
import tokens.AppTypography
/**
 * Card body content; [selector] picks an empty box or one of the text variants.
 */
class PreviewCardContent(
    val selector: Int
) : Function2<Composer, Int, Unit> {

    /**
     * Only selector 0 has a named instance; other selectors need a directly constructed
     * PreviewCardContent.
     */
    companion object {
        val CardScaffoldSlot = PreviewCardContent(0)
    }

    @Composable
    override fun invoke(
        composer: Composer,
        changed: Int
    ) {
        // Selector 1 and the else branch differ only by the trailing space in the text. Both use
        // the same color, style and modifier chain.
        when (selector) {
            0 -> {
                // The empty Box gives the scaffold a body with no visible content.
                Box {}
            }
            1 -> {
                Text(
                    text = "Card content ",
                    color = AppTheme.colors().textColor(),
                    style = (AppTheme.defaults.typography as AppTypography).bodyStyle(),
                    modifier = a_2.m(c_2.m(Modifier, 300f), 16f)
                )
            }
            else -> {
                Text(
                    text = "Card content",
                    color = AppTheme.colors().textColor(),
                    style = (AppTheme.defaults.typography as AppTypography).bodyStyle(),
                    modifier = a_2.m(c_2.m(Modifier, 300f), 16f)
                )
            }
        }
        return Unit
    }
}
