package app.pricing

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import app.product.ImageContentDetails
import app.product.ProductCoreDetails
import app.product.ProductPromoDetails
import app.ui10.ProductImageSection

// A product's price card in the cart (its image, name, promotion, price and quantity, and the
// remove button) in the compiled form hand-compiled screens call it.

@Suppress("UNCHECKED_CAST")
private fun composeBody(body: @Composable () -> Unit, composer: Composer, changed: Int) {
    (body as Function2<Composer, Int, Unit>).invoke(composer, changed or 1)
}

/**
 * The cart card of [product]: its [image], name and [promo], its price ([price]) with the
 * [discount]'s percentage after [discountLabel], the unit price ([unitPrice]), the lowest price
 * after [lowestPriceLabel] and the struck-through original price after [originalPriceLabel], and
 * the [quantityLabel]. The remove button ([removeLabel] for accessibility; usable while [enabled])
 * hands the product's item code to [onEvent]. [quantity] is the number in the cart that the labels
 * already tell. A set bit 1 of [defaults] keeps the default modifier.
 */
@Suppress("UNUSED_PARAMETER")
fun PriceSection(
    modifier: Modifier?,
    price: PriceSection,
    unitPrice: PriceSectionPricePerUnit,
    product: ProductCoreDetails,
    discount: PriceSectionDiscount,
    promo: ProductPromoDetails,
    image: ImageContentDetails,
    originalPriceLabel: String,
    lowestPriceLabel: String,
    quantityLabel: String,
    removeLabel: String,
    discountLabel: String,
    enabled: Boolean,
    quantity: Int?,
    onEvent: Function1<*, *>,
    composer: Composer,
    changed: Int,
    defaults: Int,
) {
    @Suppress("UNCHECKED_CAST")
    val remove = onEvent as (Any?) -> Any?
    composeBody({
        Column((if (defaults and 1 != 0 || modifier == null) Modifier else modifier).fillMaxWidth().padding(16.dp)) {
            ProductImageSection(Modifier, image, emptyList())
            Text(product.name)
            if (promo.promoTitle.isNotEmpty()) Text(promo.promoTitle)
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(price.price, Modifier.weight(1f))
                discount.discountPercentage?.let { Text("$discountLabel $it") }
            }
            Text("${unitPrice.value} / ${unitPrice.measurementUnit.name}")
            discount.lowestPrice?.let { Text("$lowestPriceLabel$it") }
            discount.originalPrice?.let { original ->
                Text(
                    buildAnnotatedString {
                        append(originalPriceLabel)
                        withStyle(SpanStyle(textDecoration = TextDecoration.LineThrough)) { append(original) }
                    },
                )
            }
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(quantityLabel, Modifier.weight(1f))
                TextButton(
                    onClick = { remove(product.item) },
                    enabled = enabled,
                    modifier = Modifier.semantics { contentDescription = removeLabel },
                ) { Text("\u2212") }
            }
        }
    }, composer, changed)
}
