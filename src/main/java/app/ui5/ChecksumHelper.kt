package app.ui5

import androidx.compose.ui.graphics.Color
import cards.CardKind
import theme.AppTheme

/**
 * One of the card styles the debug theme picker offers beside the card defaults: a card drawn on
 * the page's own background.
 */
object ChecksumHelper : CardKind {
    override fun containerColor(): Color = AppTheme.colors.background

    override fun contentColor(): Color = AppTheme.colors.onSurface
}
