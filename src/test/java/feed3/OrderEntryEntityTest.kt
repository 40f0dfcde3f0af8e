/*
 * Decodes the order entry and price entities with the default Json, which rejects unknown keys, so
 * the samples hold only declared keys with nulls written out. A price without currencyIso fails to
 * decode.
 */
package feed3

import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** The order entities of the in-app purchase API, as the order screens read them. */
class OrderEntryEntityTest {

    /**
     * One price serves as both the entry's total and the product's price.
     */
    private val price = """{"currencyIso":"EUR","value":19.9,"priceType":"BUY","formattedValue":"€19.90","minQuantity":null,"maxQuantity":null}"""

    @Test
    fun anOrderEntryIsReadWithItsProductAndPrices() {
        val entry = Json.decodeFromString(
            OrderEntryEntity.serializer(),
            """{"entryNumber":0,"quantity":2,"basePrice":null,"totalPrice":$price,
               "product":{"code":"P1","name":"Filter","description":null,"url":"/p/P1","price":$price,"lowestPrice":null,
                          "images":null,"promotionalDiscountPrice":null,"potentialPromotions":null,"measurementUnit":null,"pricePerUnit":null}}""",
        )
        assertEquals(2, entry.quantity)
        // basePrice may be null while totalPrice and the product's price may not.
        assertNull(entry.basePrice)
        assertEquals(19.9, entry.totalPrice.value, 0.0)
        assertEquals("€19.90", entry.product.price.formattedValue)
        assertEquals("P1", entry.product.code)
    }

    /**
     * currencyIso has to be present: leaving it out raises MissingFieldException even though every
     * other field is given.
     */
    @Test(expected = MissingFieldException::class)
    fun aPriceWithoutCurrencyIsRejected() {
        Json.decodeFromString(PriceEntity.serializer(), """{"value":1.0,"priceType":null,"formattedValue":null,"minQuantity":null,"maxQuantity":null}""")
    }
}
