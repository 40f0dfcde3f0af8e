package cartitems

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import app.api.Keys
import app.cart.model.CartEntry
import app.cart.model.CartProduct
import app.connectivity2.LabelResolver
import app.transition.BadgeStyle
import app.ui11.UppercaseLabel
import app.ui11.composeInline
import lists.ItemListScope

/**
 * The rows of a list, told apart by [kind]. Kind 1: the entries of the
 * shopping cart, each with its product's name and price, and each promotion that the product is under, as the
 * tree's cart row (checkout.CartItemContent) badges it: its code and its sticker (the discount, as
 * "-20%"), and the quantity that the cart holds, in the count badge of that row (announced by
 * "ReaderLabel_QuantityInCart"); a tap on a row gives it to [onProductSelected], its delete button gives it (and its place)
 * to [onRemoveFromCart]. Rows are parted by the list's divider.
 */
class CartItemsContent(
    private val products: List<*>?,
    private val onRemoveFromCart: Function2<*, *, *>,
    private val onProductSelected: Function1<*, *>,
    private val kind: Int,
) : Function3<ItemListScope?, Composer, Int, Unit> {
    override fun invoke(scope: ItemListScope?, composer: Composer, changed: Int) {
        if (kind != 1) return
        composeInline(composer, changed) { Rows(scope) }
    }

    @Suppress("UNCHECKED_CAST")
    @Composable
    private fun Rows(scope: ItemListScope?) {
        val select = onProductSelected as Function1<Any?, Any?>
        val remove = onRemoveFromCart as Function2<Any?, Any?, Any?>
        products.orEmpty().forEachIndexed { index, item ->
            if (index > 0) scope?.Divider()
            val entry = item as? CartEntry
            val product = entry?.product ?: item as? CartProduct
            Row(
                Modifier.fillMaxWidth().clickable { select(item) }.padding(vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                Column(Modifier.weight(1f)) {
                    Text(product?.name ?: item.toString())
                    product?.price?.formattedValue?.let { Text(it) }
                    product?.potentialPromotions.orEmpty().forEach { promotion ->
                        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                            if (promotion.code.isNotBlank()) UppercaseLabel(Modifier, BadgeStyle.SUBTLE, promotion.code)
                            if (promotion.stickerDescription.isNotBlank()) UppercaseLabel(Modifier, BadgeStyle.EMPHASIS, promotion.stickerDescription)
                        }
                    }
                }
                entry?.let { line ->
                    val label = LabelResolver().formatPlural(Keys.plural("ReaderLabel_QuantityInCart"), line.quantity, line.quantity.toString())
                    UppercaseLabel(Modifier.semantics(mergeDescendants = true) { contentDescription = label }, BadgeStyle.SUBTLE, line.quantity.toString())
                }
                IconButton(onClick = { remove(item, index) }) {
                    Icon(Icons.Filled.Delete, contentDescription = null)
                }
            }
        }
    }
}
