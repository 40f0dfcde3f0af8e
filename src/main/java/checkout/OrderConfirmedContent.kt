/*
 * Draws the order confirmation in one vertically scrolling column: a header row carrying the order
 * code, then, when the order has a delivery mode, the order summary with its labels resolved
 * through the translations. A missing subtotal, discount or total falls back to a zero price in
 * the total's currency, so the summary always gets a price for each line.
 */
package checkout

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.api.textKey
import app.cart.model.Price
import app.checkout.model.PaymentMethodType
import app.ui10.AccessibleValueRowContent
import app.ui10.OrderSummary
import localization.Translations

/**
 * The body of the order confirmation: the confirmation header with the order's code, then the
 * order's summary (delivery, payment and prices) where the [order] could be read.
 */
@Composable
fun OrderConfirmedContent(order: Order?, translations: Translations, paymentMethod: PaymentMethodType?) {
    Column(modifier = Modifier.fillMaxWidth().verticalScroll(rememberScrollState())) {
        // With a null order the row still shows, and its value is an empty code.
        AccessibleValueRowContent(
            translations.resolve(textKey("OrderConfirmed_Header")),
            order?.code.orEmpty(),
        )
        if (order != null) {
            // A zero price in the order's currency: a total in EUR gives currency EUR and amount
            // 0.0, and with no total the currency is empty too.
            val zero = Price(order.totalPrice?.currencyIso.orEmpty(), null, null, 0.0)
            // Returning from the Column lambda keeps the header but skips the whole summary when
            // the order has no delivery mode.
            val deliveryMode = order.deliveryMode ?: return@Column
            // Shipping falls back to the delivery mode's own cost, not to the zero price.
            OrderSummary(
                customer = order.customer,
                deliveryMode = deliveryMode,
                customerName = order.customer.name,
                subtotal = order.subTotal ?: zero,
                shipping = order.deliveryCost ?: deliveryMode.deliveryCost,
                discount = order.totalDiscounts ?: zero,
                total = order.totalPrice ?: zero,
                deliveryToLabel = translations.resolve(textKey("DeliveryAddress_Header")),
                paymentMethodLabel = translations.resolve(textKey("PaymentMethod_Label")),
                subtotalLabel = translations.resolve(textKey("Subtotal_Label")),
                shippingLabel = translations.resolve(textKey("ShippingMethod_Header")),
                discountLabel = translations.resolve(textKey("Discount_Label")),
                totalLabel = translations.resolve(textKey("TotalInclTax_Label")),
                priceSummaryTitle = translations.resolve(textKey("Total_Title")),
                paymentDetails = order.paymentDetails,
                paymentMethod = paymentMethod,
            )
        }
    }
}
