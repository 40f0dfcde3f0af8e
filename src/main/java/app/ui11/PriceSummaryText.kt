package app.ui11

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

/**
 * A price summary of prices already written out: under its [title], the subtotal, the shipping and
 * the discount (each only where given) and the total, each beside its label; [showDivider] draws
 * a line above the total.
 */
@Composable
fun PriceSummary(
    modifier: Modifier,
    subTotal: String,
    shipping: String?,
    discount: String?,
    total: String,
    title: String,
    subTotalTitle: String,
    shippingTitle: String,
    discountTitle: String,
    totalTitle: String,
    showDivider: Boolean = true,
) {
    Column(modifier = modifier) {
        Text(title, style = MaterialTheme.typography.titleMedium, modifier = Modifier.padding(bottom = 8.dp))
        PriceLine(subTotalTitle, subTotal)
        if (shipping != null) PriceLine(shippingTitle, shipping)
        if (discount != null) PriceLine(discountTitle, discount)
        if (showDivider) HorizontalDivider(modifier = Modifier.padding(vertical = 8.dp))
        PriceLine(totalTitle, total, MaterialTheme.typography.titleMedium)
    }
}

@Composable
private fun PriceLine(label: String, value: String, style: androidx.compose.ui.text.TextStyle = MaterialTheme.typography.bodyMedium) {
    Row(modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp)) {
        Text(label, style = style, modifier = Modifier.weight(2f))
        Text(value, style = style, textAlign = TextAlign.End, modifier = Modifier.weight(1f))
    }
}
