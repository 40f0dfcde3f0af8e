/*
 * Decodes an order line, with its nested product, prices, images and promotions, through
 * OrderEntryModel's generated serializer, then checks that encoding and decoding again gives an
 * equal value. The JSON is built from small string helpers, so a test can swap one price or drop
 * one key and see whether the decoder accepts it.
 */
package app.order.model

import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class OrderEntryModelSerializerTest {

    private val json = Json

    /**
     * Builds a price whose value and formatted text both come from the given number, e.g. 19.0
     * gives "value":19.0 and "formattedValue":"19.0 €".
     */
    private fun price(value: Double) =
        """{"currencyIso":"EUR","value":$value,"priceType":"BUY","formattedValue":"$value €","minQuantity":1,"maxQuantity":5}"""

    private val product = """{"code":"9029799","name":"Filter","description":"Carbon filter","url":"/p/9029799",
        "price":${price(9.5)},"lowestPrice":null,"images":[{"altText":"front","imageType":"PRIMARY","url":"https://shop/img.png"}],
        "promotionalDiscountPrice":null,"potentialPromotions":[{"code":"P1","fixedPrice":null,"hasPercentageDiscount":true,
        "percentageDiscount":10,"promoMessage":"-10%","stickerDescription":null}],"measurementUnit":null,"pricePerUnit":null}"""

    private fun entry(totalPrice: String) =
        """{"entryNumber":0,"quantity":2,"basePrice":null,"totalPrice":$totalPrice,"product":$product}"""

    @Test
    fun decodesAnOrderLineWithItsProductAndWritesItBack() {
        val entry = json.decodeFromString(OrderEntryModel.serializer(), entry(price(19.0)))

        assertEquals(2, entry.quantity)
        assertNull(entry.basePrice)
        assertEquals(19.0, entry.totalPrice.value, 0.0)
        assertEquals(5, entry.product.price.maxQuantity)
        assertEquals("https://shop/img.png", entry.product.images!!.single().url)
        assertEquals(10, entry.product.potentialPromotions!!.single().percentageDiscount)
        assertEquals(entry, json.decodeFromString(OrderEntryModel.serializer(), json.encodeToString(OrderEntryModel.serializer(), entry)))
    }

    @Test(expected = MissingFieldException::class)
    fun refusesAPriceThatLacksAnElement() {
        // Removing only the maxQuantity key, with its leading comma, leaves otherwise valid JSON,
        // so the MissingFieldException shows that the total price must carry that key.
        json.decodeFromString(OrderEntryModel.serializer(), entry(price(19.0).replace(""","maxQuantity":5""", "")))
    }
}
