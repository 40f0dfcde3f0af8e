package response

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * The payment service's answer to a payment methods request (app.payment.remote.PaymentRemoteDataSource):
 * the session's [id] and [data], and the [paymentMethods] object, which holds the "paymentMethods" and
 * "storedPaymentMethods" lists. No file gives the wire names of the first two, so each is its name
 * as the code spells it (placeholders).
 */
@Serializable
data class PaymentMethodsResponse(
    val id: String? = null,
    val data: String? = null,
    val paymentMethods: JsonObject? = null,
)
