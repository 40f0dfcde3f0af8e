package app.order.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable(with = PaymentInfoModelSerializer::class)
data class PaymentInfoModel(
    val id: String?,
    val accountHolderName: String?,
    val cartType: CardTypeModel?,
    val cardNumber: String?,
    val expiryMonth: String?,
    val expiryYear: String?
) {
    /**
     * Used by [PaymentInfoModelSerializer]; [seen] has one bit per decoded element and all of them are required.
     * The check runs while the first argument is evaluated, before any property is set.
     */
    @OptIn(InternalSerializationApi::class)
    constructor(
        seen: Int,
        id: String?,
        accountHolderName: String?,
        cartType: CardTypeModel?,
        cardNumber: String?,
        expiryMonth: String?,
        expiryYear: String?
    ) : this(
        id.also {
            // 63 covers six elements. For example, seen = 31 (bit 5, value 32, is clear) means
            // expiryYear was missing, even though a null expiryYear would have been accepted.
            if (63 != (seen and 63)) {
                // Throws before any property is assigned, so a partially decoded instance never
                // exists.
                throwMissingFieldException(seen, 63, PaymentInfoModelSerializer.descriptor)
            }
        },
        accountHolderName,
        cartType,
        cardNumber,
        expiryMonth,
        expiryYear
    )
}
