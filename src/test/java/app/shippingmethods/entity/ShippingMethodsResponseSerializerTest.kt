/*
 * Reads a sample shop answer with the hand-written serializers and checks every field. It writes
 * the result back and reads it again, expecting the same value. It also checks that the item and
 * cost serializers throw MissingFieldException that names an absent key, even when that key's type
 * is nullable.
 */
package app.shippingmethods.entity

import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The shop's shipping methods answer, read and written by the hand-written serializers. */
class ShippingMethodsResponseSerializerTest {

    /**
     * One delivery mode, a cost whose value is a JSON number next to its display text, and
     * remoteArea given as an explicit null.
     */
    private val answer = """{"deliveryModes":[{"code":"standard","deliveryCost":{"currencyIso":"EUR","formattedValue":"4,95 €","priceType":"BUY","value":4.95},
        "description":"3-5 days","isPosAvailable":false,"name":"Standard","priority":1}],
        "parcelWeight":12,"remoteArea":null,"selectedDeliveryMethodCode":"standard","skipDeliveryMethodStep":false}"""

    @Test
    fun readsTheDeliveryModesAndTheirCost() {
        // The serializer is passed as an object, so no serializer is looked up by type.
        val response = Json.decodeFromString(ShippingMethodsResponseSerializer, answer)
        val mode = response.deliveryModes!!.single()
        assertEquals("standard", mode.code)
        assertEquals(DeliveryCost("EUR", "4,95 €", "BUY", 4.95), mode.deliveryCost)
        assertEquals("3-5 days", mode.description)
        assertEquals(false, mode.isPosAvailable)
        assertEquals(1, mode.priority)
        // parcelWeight 12 is read as an integer.
        assertEquals(12, response.parcelWeight)
        assertEquals(null, response.remoteArea)
        assertEquals("standard", response.selectedDeliveryMethodCode)
        assertEquals(false, response.skipDeliveryMethodStep)
    }

    @Test
    fun whatIsWrittenReadsBackTheSame() {
        val response = Json.decodeFromString(ShippingMethodsResponseSerializer, answer)
        // Writing then reading must give an equal response, which compares as data.
        val text = Json.encodeToString(ShippingMethodsResponseSerializer, response)
        assertEquals(response, Json.decodeFromString(ShippingMethodsResponseSerializer, text))
        // A null remoteArea is written as an explicit null, not left out.
        assertTrue(text.contains("\"remoteArea\":null"))
    }

    @Test
    fun everyFieldIsRequiredEvenTheNullableOnes() {
        // Every key is present except name, and the nullable ones are set to null, so the
        // exception lists only "name".
        val withoutName = """{"code":"x","deliveryCost":{"currencyIso":"EUR","formattedValue":null,"priceType":null,"value":0.0},
            "description":null,"isPosAvailable":null,"priority":null}"""
        val error = runCatching { Json.decodeFromString(ShippingMethodItemSerializer, withoutName) }.exceptionOrNull()
        assertTrue(error is MissingFieldException)
        assertEquals(listOf("name"), (error as MissingFieldException).missingFields)

        // The cost without value reports just ["value"], though its other keys are null.
        val costWithoutValue = """{"currencyIso":"EUR","formattedValue":null,"priceType":null}"""
        val costError = runCatching { Json.decodeFromString(DeliveryCostSerializer, costWithoutValue) }.exceptionOrNull()
        assertEquals(listOf("value"), (costError as MissingFieldException).missingFields)
    }
}
