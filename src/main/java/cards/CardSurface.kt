package cards

import androidx.compose.ui.graphics.Color
import theme.AppTheme

/** The card surfaces a screen can pick: the default card fill, or a muted one on the page's background. */
enum class CardSurface : CardKind {
    Default {
        override fun containerColor(): Color = AppTheme.colors.cardBackground
    },
    Muted {
        override fun containerColor(): Color = AppTheme.colors.background
    };

    override fun contentColor(): Color = AppTheme.colors.onSurface
}
