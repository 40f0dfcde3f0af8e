/*
 * Encodes a checkout request with the default Json and reads it back as a tree to check the
 * address fields and the contact data. It then decodes the request again for an equality check,
 * and shows that decoding an address without its postcode throws MissingFieldException.
 */
package app.serialization.companions

import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Test

/** The in-app purchase's checkout body: a delivery and a billing address of one shape, the buyer's e-mail and phone. */
class CheckoutAddressRequestTest {

    /**
     * The address is built from ten positional arguments; the nulls are line2, province and the
     * fiscal code.
     */
    private val address = AddressEntity("Ada", "Berg", "Storgatan 1", null, "Stockholm", null, "SE", "11122", null, "SE556677")

    @Test
    fun sendsBothAddressesWithTheirOptionalFieldsAsNull() {
        // Billing differs from delivery only in line2, so the test can tell the two addresses
        // apart.
        val request = CheckoutAddressRequest(address, address.copy(line2 = "c/o Berg"), "ada@example.com", "+4670000000")

        val sent = Json.parseToJsonElement(Json.encodeToString(CheckoutAddressRequest.serializer(), request)).jsonObject

        val delivery = sent.getValue("deliveryAddress").jsonObject
        assertEquals("Storgatan 1", delivery.getValue("line1").jsonPrimitive.content)
        // getValue throws on a missing key, so line2 must be present in the output and written as
        // JSON null.
        assertEquals(JsonNull, delivery.getValue("line2"))
        assertEquals("c/o Berg", sent.getValue("billingAddress").jsonObject.getValue("line2").jsonPrimitive.content)
        assertEquals("ada@example.com", sent.getValue("email").jsonPrimitive.content)
        assertEquals(request, Json.decodeFromString(CheckoutAddressRequest.serializer(), sent.toString()))
    }

    @Test(expected = MissingFieldException::class)
    fun anAddressWithoutPostcodeIsRefused() {
        Json.decodeFromString(
            AddressEntity.serializer(),
            """{"firstName":"Ada","lastName":"Berg","line1":"Storgatan 1","line2":null,"city":"Stockholm",
               "province":null,"countryCode":"SE","fiscalCode":null,"vatNumber":null}""",
        )
    }
}
