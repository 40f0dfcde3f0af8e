package buttons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.isSpecified
import cards.CardKind
import theme.AppTheme

/**
 * The custom button bar card that the debug theme picker offers: filled with [color] (handed over
 * boxed, as Java callers pass it), or with the theme's card fill while no colour is specified.
 */
class ButtonTheme(private val color: Any?) : CardKind {
    override fun containerColor(): Color =
        (color as? Color)?.takeIf { it.isSpecified } ?: AppTheme.colors.cardBackground

    override fun contentColor(): Color = AppTheme.colors.onSurface
}
