package app.ui7

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import adapters.ComposeBridge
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
        @JvmField
        val CardScaffoldSlot = PreviewCardContent(0)
    }

    override fun invoke(
        composer: Composer,
        changed: Int
    ) {
        // Selector 1 and the else branch differ only by the trailing space in the text. Both use
        // the same color, style and modifier chain.
        when (selector) {
            0 -> {
                // The empty Box gives the scaffold a body with no visible content.
                ComposeBridge.Box(Modifier, composer, 0)
            }
            1 -> {
                // Text, modifier, colour and style given; the other parameters take their defaults.
                ComposeBridge.Text(
                    "Card content ", Modifier.size(300.dp).padding(16.dp), AppTheme.colors().textColor().value.toLong(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    (AppTheme.defaults.typography as AppTypography).bodyStyle(),
                    composer, 0, 0, 0xfff8
                )
            }
            else -> {
                // Text, modifier, colour and style given; the other parameters take their defaults.
                ComposeBridge.Text(
                    "Card content", Modifier.size(300.dp).padding(16.dp), AppTheme.colors().textColor().value.toLong(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    (AppTheme.defaults.typography as AppTypography).bodyStyle(),
                    composer, 0, 0, 0xfff8
                )
            }
        }
        return Unit
    }
}
