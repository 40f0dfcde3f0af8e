package cards

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier

/** The kinds of card, under the names the compiled screens give them. */
enum class CardVariant2 : CardKind {
    DEFAULT {
        override fun containerColor() = CardVariant.Default.containerColor()
        override fun contentColor() = CardVariant.Default.contentColor()
    },
    FLAT {
        override fun containerColor() = CardVariant.Flat.containerColor()
        override fun contentColor() = CardVariant.Flat.contentColor()
    },
}

/** The card container in the compiled form the screens call it. */
object CardCalls {
    /** A card drawn in [style] around [content] (a composable lambda), dimmed while [disabled]. */
    @JvmStatic
    fun Card(modifier: Modifier?, style: CardStyle, disabled: Boolean, content: Any, composer: Composer, changed: Int, defaults: Int) {
        @Suppress("UNCHECKED_CAST")
        val inner = content as Function2<Composer, Int, Unit>
        val body: @Composable () -> Unit = {
            OptionCard(modifier ?: Modifier, style, disabled) {
                inner.invoke(currentComposer, 0)
            }
        }
        @Suppress("UNCHECKED_CAST")
        (body as Function2<Composer, Int, Unit>).invoke(composer, changed or 1)
    }
}
