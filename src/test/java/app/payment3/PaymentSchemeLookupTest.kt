/*
 * findByIdentifier maps the payment service's type text to a PaymentScheme: "scheme" gives Card
 * and "PayPal" matches regardless of case. An unknown type or null gives null.
 */
package app.payment3

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class PaymentSchemeLookupTest {

    @Test
    fun findsThePaymentSchemeByTheTypeThePaymentServiceNamesIgnoringCase() {
        assertEquals(PaymentScheme.Card, PaymentSchemeLookup.findByIdentifier("scheme"))
        assertEquals(PaymentScheme.PayPal, PaymentSchemeLookup.findByIdentifier("PayPal"))
        assertNull(PaymentSchemeLookup.findByIdentifier("klarna"))
        assertNull(PaymentSchemeLookup.findByIdentifier(null))
    }
}
