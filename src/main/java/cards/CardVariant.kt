package cards

import androidx.compose.ui.graphics.Color
import theme.AppTheme

/** The kinds of card a screen can pick: the standard raised card, or a flat one on the page's background. */
enum class CardVariant : CardKind {
    Default {
        override fun containerColor(): Color = AppTheme.colors.cardBackground
    },
    Flat {
        override fun containerColor(): Color = AppTheme.colors.background
    };

    override fun contentColor(): Color = AppTheme.colors.onSurface
}
