/*
 * Pairs a display name and icon resource with their PaymentMethodType and Adyen PaymentMethod, and
 * @JvmField exposes name and icon as Java fields.
 */
package payment.methods

import app.checkout.model.PaymentMethodType
import com.adyen.checkout.components.core.PaymentMethod

data class AvailablePaymentMethodUiModel(
    @JvmField val name: String,
    val type: PaymentMethodType,
    val availablePaymentMethod: PaymentMethod,
    @JvmField val icon: Int
)
