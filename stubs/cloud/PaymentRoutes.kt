// Stand-in, not app code: the payment service's calls, as routes of the cloud's stand-in server
// (CloudServer, Routes.kt). Payments are not rebuilt: the service takes no payment,
// so every payment and every payment's details get a refused result, which names the transaction,
// the cart and the amount that the call sent. Paths are those of app.payment.remote.PaymentRemoteDataSource.
package cloud

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

object PaymentRoutes {

    private val PATHS = setOf("/makePayment", "/makePayment2", "/submitPaymentDetails", "/submitPaymentDetails2")

    @JvmField
    val table: List<Route> = listOf(
        Route { _, method, path, _, body ->
            if (method != "POST" || path !in PATHS) return@Route null
            val request = body as? JsonObject ?: return@Route CloudServer.badRequest("A JSON object is expected")
            CloudServer.Answer(200, refused(request))
        },
    )

    /** The refused result of [request]: its reference (the transaction or the payment's), its cart and its amount. */
    private fun refused(request: JsonObject): JsonObject {
        val inner = request["request"] as? JsonObject ?: request["paymentDetails"] as? JsonObject
        fun first(vararg values: JsonElement?): JsonElement? = values.firstOrNull { it != null }
        return buildJsonObject {
            put("resultCode", "Refused")
            put("refusalReason", "Not paid")
            first(request["transactionReference"], request["reference"])?.let { put("merchantReference", it) }
            request["cartId"]?.let { put("cartId", it) }
            first(inner?.get("amount"), request["amount"])?.let { put("amount", it) }
        }
    }
}
