package response

import kotlinx.serialization.json.JsonObject

/** The payment service's answer to a payment or a payment details submission: its JSON [body], as the service sent it. */
data class PaymentResult(val body: JsonObject)
