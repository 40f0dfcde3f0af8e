package card

import androidx.compose.ui.graphics.Color
import cards.CardKind
import theme.AppTheme

/** The card backgrounds its callers name: the default card fill. */
enum class CardBackground : CardKind {
    Default;

    override fun containerColor(): Color = AppTheme.colors.cardBackground

    override fun contentColor(): Color = AppTheme.colors.onSurface
}
