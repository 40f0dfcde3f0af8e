package bars

import androidx.compose.ui.graphics.Color
import cards.CardKind
import theme.AppTheme

/** The card kind of a highlighted header bar: the theme's highlight fill with the primary content colour. */
object ButtonParamsStyle : CardKind {
    override fun containerColor(): Color = AppTheme.colors.highlightBackground

    override fun contentColor(): Color = AppTheme.colors.contentPrimary
}
