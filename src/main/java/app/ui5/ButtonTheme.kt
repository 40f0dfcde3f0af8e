package app.ui5

import androidx.compose.ui.graphics.Color
import cards.CardKind
import theme.AppTheme

/** The card kind of a button bar in the app's theme: the card fill with the surface's text colour. */
object ButtonTheme : CardKind {
    override fun containerColor(): Color = AppTheme.colors.cardBackground

    override fun contentColor(): Color = AppTheme.colors.onSurface
}
