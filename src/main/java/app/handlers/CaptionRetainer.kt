package app.handlers

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

/**
 * Merged restart lambda of a screen part that shows a caption ([title]), with the change flags
 * [changed] of the call it restarts; [kind] selects the part (the kinds its callers
 * build). Kind 18 recomposes the empty shopping cart (app.ui11.ShoppingCartUi.EmptyCart) with its
 * title. No caller builds another kind; any other does nothing.
 */
class CaptionRetainer(
    private val title: String,
    private val changed: Int,
    private val kind: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, force: Int) {
        when (kind) {
            18 -> app.ui11.ShoppingCartUi.EmptyCart(title, composer, updateChangedFlags(changed or 1))
            else -> Unit
        }
    }
}
