package components

import androidx.compose.ui.graphics.Color
import cards.CardDefaults
import cards.CardKind

/** The looks of a button bar: Default is the standard card ([CardDefaults]). */
enum class ButtonBarStyle : CardKind {
    Default;

    override fun containerColor(): Color = CardDefaults.containerColor()

    override fun contentColor(): Color = CardDefaults.contentColor()
}
