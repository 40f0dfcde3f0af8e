package cards

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import display.CardContext
import productcard.ProductCardData

/**
 * A product card of the cart list: brand, name, price (with the discount label where there is
 * one), the quantity with buttons to lower and raise it, and a remove button. The quantity does
 * not go below 1 (removal is its own button). A divider follows every card but the last.
 */
@Composable
fun CartProductCard(
    context: CardContext,
    data: ProductCardData,
    isLast: Boolean,
    quantity: Int,
    onQuantityChange: (Int) -> Unit,
    onRemove: () -> Unit,
) {
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        if (data.brand.isNotEmpty()) Text(text = data.brand)
        Text(text = data.name)
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(text = data.price.amount)
            data.price.discount?.let { Text(text = " ${it.label}") }
        }
        if (context == CardContext.InCart) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                TextButton(onClick = { onQuantityChange(quantity - 1) }, enabled = quantity > 1) { Text("-") }
                Text(text = quantity.toString())
                TextButton(onClick = { onQuantityChange(quantity + 1) }) { Text("+") }
                TextButton(onClick = onRemove) { Text("\u2715") }
            }
        }
    }
    if (!isLast) HorizontalDivider()
}
