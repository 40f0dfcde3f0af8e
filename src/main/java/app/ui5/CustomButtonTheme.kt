package app.ui5

import androidx.compose.ui.graphics.Color
import cards.CardKind
import theme.AppTheme

/** A button bar card filled with the given [color]. */
class CustomButtonTheme(private val color: Color) : CardKind {
    override fun containerColor(): Color = color

    override fun contentColor(): Color = AppTheme.colors.onSurface
}
