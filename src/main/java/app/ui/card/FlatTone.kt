package app.ui.card

import androidx.compose.ui.graphics.Color
import cards.CardKind
import theme.AppTheme

/** The flat card kind: the page's background with the surface's text colour (as cards.CardVariant.Flat). */
object FlatTone : CardKind {
    override fun containerColor(): Color = AppTheme.colors.background

    override fun contentColor(): Color = AppTheme.colors.onSurface
}
