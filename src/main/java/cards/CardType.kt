package cards

import androidx.compose.ui.graphics.Color

/** The kind of a card as screens name it; each kind draws in the standard card colours ([CardDefaults]). */
enum class CardType : CardKind {
    Standard,
    HOME,
    HERO;

    override fun containerColor(): Color = CardDefaults.containerColor()

    override fun contentColor(): Color = CardDefaults.contentColor()
}
