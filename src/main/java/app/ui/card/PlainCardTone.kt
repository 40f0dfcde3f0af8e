package app.ui.card

import androidx.compose.ui.graphics.Color
import cards.CardKind
import theme.AppTheme

/** The plain card kind: the theme's card fill with the surface's text colour. */
object PlainCardTone : CardKind {
    override fun containerColor(): Color = AppTheme.colors.cardBackground

    override fun contentColor(): Color = AppTheme.colors.onSurface
}
