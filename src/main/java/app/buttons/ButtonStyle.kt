package app.buttons

import androidx.compose.ui.graphics.Color
import cards.CardKind
import theme.AppTheme

/** The kinds of button bar card its callers name: the standard card. */
enum class ButtonStyle : CardKind {
    Standard;

    override fun containerColor(): Color = AppTheme.colors.cardBackground

    override fun contentColor(): Color = AppTheme.colors.onSurface
}
