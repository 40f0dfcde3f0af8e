package cards

import androidx.compose.ui.graphics.Color
import theme.AppTheme

/** The default card background: the theme's card fill with the surface's text colour. */
object DefaultCardBackground : CardKind {
    override fun containerColor(): Color = AppTheme.colors.cardBackground

    override fun contentColor(): Color = AppTheme.colors.onSurface
}
