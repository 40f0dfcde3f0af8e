/*
 * Round-trips SelleZaFieldUiModelSerializable lists through the default kotlinx Json. The
 * polymorphic fieldValue is stored as a type key holding the value class's full name, next to a
 * value key. A second test shows that BooleanValueSerializer rejects an object without value by
 * throwing MissingFieldException.
 */
package app.delivery.fieldvalue

import app.address.AddressField
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The stored form of the checkout delivery form's fields and their typed values. */
class SelleZaFieldValueSerializersTest {

    /**
     * Stored text carries this package path, so it must match the value classes' serial names
     * exactly.
     */
    private val prefix = "com.ixretra.oneapp.android.common.pages.secure.inAppPurchases.delivery.model.SelleZaFieldValue"

    @Test
    fun aFieldKeepsItsValueAndTheValueKindRoundTrip() {
        val fields = listOf(
            SelleZaFieldUiModelSerializable(AddressField.UseAsBillingAddress, false, true, null, "Billing", 10, BooleanValue(true)),
            SelleZaFieldUiModelSerializable(AddressField.City, false, true, 40, "City", 4, StringValue("Oslo")),
        )
        val text = Json.encodeToString(fields)
        assertTrue(text, text.contains(""""fieldValue":{"type":"$prefix.BooleanValue","value":true}"""))
        assertTrue(text, text.contains(""""fieldValue":{"type":"$prefix.StringValue","value":"Oslo"}"""))
        assertEquals(fields, Json.decodeFromString<List<SelleZaFieldUiModelSerializable>>(text))
    }

    @Test(expected = MissingFieldException::class)
    fun aBooleanValueWithoutItsValueIsRefused() {
        Json.decodeFromString(BooleanValueSerializer, "{}")
    }
}
