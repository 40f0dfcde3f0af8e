package bars

import androidx.compose.ui.graphics.Color
import cards.CardKind
import theme.AppTheme

/** The card kind of a bar that frames a page section: the standard card fill and content colour. */
object BarParamsStyle : CardKind {
    override fun containerColor(): Color = AppTheme.colors.cardBackground

    override fun contentColor(): Color = AppTheme.colors.onSurface
}
