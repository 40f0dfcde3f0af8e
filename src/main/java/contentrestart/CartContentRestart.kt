/*
 * Keeps every argument of one CartContent call so a Compose host can run the composable again
 * through invoke, using the saved changed flags and no caller.
 */
package contentrestart

import androidx.compose.runtime.Composer
import app.cart.model.Price
import app.ui11.ShoppingCartUi

/**
 * Recomposes a content composable with the arguments it was first called with, told apart by
 * [kind]. Kind 1: [ShoppingCartUi.CartContent].
 */
class CartContentRestart(
    private val products: List<*>?,
    private val price: Price?,
    private val subTotal: Price?,
    private val discount: Price?,
    private val shipping: Price?,
    private val subTotalTitle: String,
    private val subTotalReadableLabel: String,
    private val discountTitle: String,
    private val totalTitle: String,
    private val shippingTitle: String,
    private val onProductSelected: Function1<*, *>,
    private val onRemoveFromCart: Function2<*, *, *>,
    private val changed: Int,
    private val changed1: Int,
    private val kind: Int,
) : Function2<Composer, Int, Unit> {
    /**
     * The Int argument is ignored, so the flags come only from the saved values.
     */
    override fun invoke(composer: Composer, ignored: Int) {
        // Only kind 1 has a target; any other kind draws nothing.
        if (kind != 1) return
        // changed or 1 sets the lowest flag bit, which forces the call to run rather than be
        // skipped; changed1 passes through as saved.
        ShoppingCartUi.CartContent(
            products, price, subTotal, discount, shipping, subTotalTitle, subTotalReadableLabel, discountTitle,
            totalTitle, shippingTitle, onProductSelected, onRemoveFromCart, composer, changed or 1, changed1,
        )
    }
}
