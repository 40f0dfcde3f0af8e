package app.checkout.result

import app.productdetails.entity.ImageEntity
import feed3.PriceEntity
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * The payment service's reply to a payment step, as its SDK hands it over: the step's [body]
 * (result code, the next action as raw JSON, a payload to show) and, once the payment went
 * through, the [order] it placed.
 */
@Serializable
data class PaymentResultResponse(
    val body: PaymentResultBody,
    val order: PaymentOrder? = null,
)

/** The result of the step: [resultCode] (a ResultType name), the next [action] (raw JSON) and a [payload] to show. */
@Serializable
data class PaymentResultBody(
    val resultCode: String,
    val action: JsonObject? = null,
    val payload: PaymentResultPayload? = null,
)

/** A message the step hands back to be shown: its [code], [title] and [description]. */
@Serializable
data class PaymentResultPayload(
    val code: String? = null,
    val title: String? = null,
    val description: String? = null,
)

/** The order a payment placed, as the payment service reports it. */
@Serializable
data class PaymentOrder(
    val code: String,
    val net: Boolean,
    val totalPriceWithTax: PriceEntity,
    val totalPrice: PriceEntity,
    val totalTax: PriceEntity,
    val subTotal: PriceEntity,
    val deliveryCost: PriceEntity,
    val entries: List<PaymentOrderEntry>,
    val totalItems: Int,
    val deliveryMode: PaymentDeliveryMode,
    val deliveryAddress: PaymentAddress,
    val paymentInfo: PaymentInfo,
    val productDiscounts: PriceEntity,
    val orderDiscounts: PriceEntity,
    val totalDiscounts: PriceEntity,
    val site: String,
    val store: String,
    val guid: String,
    val calculated: Boolean,
    val user: PaymentUser,
)

/** One line of a [PaymentOrder]. */
@Serializable
data class PaymentOrderEntry(
    val entryNumber: Int,
    val quantity: Int,
    val basePrice: PriceEntity? = null,
    val totalPrice: PriceEntity,
    val product: PaymentProduct,
)

/** The product of a [PaymentOrderEntry]. */
@Serializable
data class PaymentProduct(
    val code: String,
    val name: String,
    val description: String? = null,
    val url: String,
    val price: PriceEntity,
    val lowestPrice: PriceEntity? = null,
    val images: List<ImageEntity>? = null,
    val promotionalDiscountPrice: PriceEntity? = null,
    val potentialPromotions: List<PaymentPromotion>? = null,
    val measurementUnit: String? = null,
    val pricePerUnit: PriceEntity? = null,
)

/** A promotion a [PaymentProduct] may get. */
@Serializable
data class PaymentPromotion(
    val code: String,
    val fixedPrice: Boolean? = null,
    val hasPercentageDiscount: Boolean? = null,
    val percentageDiscount: Int? = null,
    val promoMessage: String? = null,
    val stickerDescription: String? = null,
)

/** How a [PaymentOrder] is delivered. */
@Serializable
data class PaymentDeliveryMode(
    val code: String,
    val name: String,
    val description: String? = null,
    val deliveryCost: PriceEntity,
)

/** The delivery address of a [PaymentOrder]. */
@Serializable
data class PaymentAddress(
    val id: String,
    val email: String,
    val firstName: String,
    val lastName: String,
    val addressLine1: String? = null,
    val addressLine2: String,
    val formattedAddress: String? = null,
    val town: String,
    val postalCode: String,
    val phone: String? = null,
    val country: PaymentCountry,
)

/** The country of a [PaymentAddress]. */
@Serializable
data class PaymentCountry(
    val isocode: String,
    val name: String? = null,
)

/** How a [PaymentOrder] was paid. */
@Serializable
data class PaymentInfo(
    val id: String? = null,
    val accountHolderName: String? = null,
    val cardType: PaymentCardType? = null,
    val cardNumber: String? = null,
    val expiryMonth: String? = null,
    val expiryYear: String? = null,
)

/** The card type of a [PaymentInfo]. */
@Serializable
data class PaymentCardType(
    val code: String,
    val name: String? = null,
)

/** The user who placed a [PaymentOrder]. */
@Serializable
data class PaymentUser(
    val uid: String,
    val name: String,
)
