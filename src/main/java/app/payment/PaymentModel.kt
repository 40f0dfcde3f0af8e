package app.payment

import data.json.ModelJsonConverter

/**
 * The content model of a payment section: the legal links shown with the payment method, by
 * their localized link text ([addressBook]: text to URL).
 */
data class PaymentModel(val addressBook: Map<String, String>) : ModelJsonConverter(2)

/** The shared payment content models. */
object PaymentModelState {
    /** The model of a section without a payment method: no links. */
    @JvmField
    val EMPTY: PaymentModel = PaymentModel(emptyMap())
}
