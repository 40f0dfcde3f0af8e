package buttons

import androidx.compose.ui.graphics.Color
import cards.CardDefaults
import cards.CardKind

/** How a button bar's card looks: [Standard] is the standard card. */
enum class BarStyle : CardKind {
    Standard;

    override fun containerColor(): Color = CardDefaults.containerColor()
    override fun contentColor(): Color = CardDefaults.contentColor()
}
