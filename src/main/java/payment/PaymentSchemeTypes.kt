package payment

import app.payment3.PaymentScheme
import app.payment3.PaymentSchemeLookup

/** The payment schemes looked up by their type (PaymentRepositoryImpl keeps the methods of a known scheme). */
object PaymentSchemeTypes {
    /** The scheme whose identifier is [type] (case ignored); null for none or an unknown type. */
    fun fromType(type: String?): PaymentScheme? = PaymentSchemeLookup.findByIdentifier(type)
}
