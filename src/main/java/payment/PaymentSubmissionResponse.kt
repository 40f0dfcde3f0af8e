package payment

import kotlinx.serialization.json.JsonObject

/** The outcome of a payment or of its details' submission (PaymentRepositoryImpl): the service's answer [body]. */
data class PaymentSubmissionResponse(val body: JsonObject)
