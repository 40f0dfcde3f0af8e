/*
 * Holds stored payment-method details for an order as a serializable value type, with every
 * property nullable.
 */
package feed3

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Without defaults, decoding still needs every key present by default, though each may be null.
 */
@Serializable
@SerialName("com.ixretra.oneapp.common.inAppPurchase.order.data.model.PaymentInfoEntity")
data class PaymentInfoEntity(
    val id: String?,
    val accountHolderName: String?,
    val cardType: CardTypeEntity?,
    val cardNumber: String?,
    val expiryMonth: String?,
    val expiryYear: String?,
    val adyenPaymentMethodDisplay: String?,
    val defaultPayment: Boolean?,
    val saved: Boolean?,
)
