package app.ui.card

import androidx.compose.ui.graphics.Color
import cards.CardKind
import theme.AppTheme

/** The accent card kind: the theme's highlight fill with the primary content colour. */
object AccentCardTone : CardKind {
    override fun containerColor(): Color = AppTheme.colors.highlightBackground

    override fun contentColor(): Color = AppTheme.colors.contentPrimary
}
