package settings

import org.json.JSONObject
import payments.PaymentDetails

/** Builds the polling config of a payment session from its details and the JSON it came with. */
interface PollingConfigParser {
    fun createPollingConfigFor(details: PaymentDetails?, `object`: JSONObject?): PollingConfig
}
