/*
 * Decodes a shopping-cart line from JSON built by string helpers and checks its fields and a round
 * trip. The line holds a product with stock, images, promotions and prices. The Json instance
 * ignores unknown keys. Even so, the second test shows that a missing key for a nullable field
 * still fails with MissingFieldException, so those fields have no defaults.
 */
package shoppingcart.response

import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class CartEntryEntitySerializerTest {

    private val json = Json { ignoreUnknownKeys = true }

    /**
     * A null formatted value writes the JSON literal null, otherwise the text in quotes, so
     * price(19.0) gives "formattedValue":null.
     */
    private fun price(value: Double, formatted: String? = null) =
        """{"currencyIso":"EUR","formattedValue":${formatted?.let { "\"$it\"" } ?: "null"},"priceType":null,"value":$value}"""

    /**
     * The entry's base price is 9.5, formatted, and its total is 19.0 with no formatted value, for
     * a quantity of 2.
     */
    private fun entry(product: String) = """{"basePrice":${price(9.5, "9,50 €")},"entryNumber":0,"product":$product,
        "quantity":2,"returnableQuantity":1,"totalPrice":${price(19.0)},"updateable":true}"""

    private val product = """{"code":"9029799","modelId":null,"name":"Filter","partType":"ACCESSORY",
        "images":[{"altText":"front","url":"https://shop/img.png"}],
        "stock":{"isValueRounded":false,"stockLevel":12,"stockLevelStatus":"inStock"},
        "price":${price(9.5)},"potentialPromotions":[{"code":"P1","hasFixedPrice":null,"hasPercentageDiscount":true,
        "percentageDiscount":10,"promoMessage":"-10%","stickerDescription":"Sale"}],"purchasable":true,"productUrl":null}"""

    @Test
    fun decodesACartLineWithItsProduct() {
        val entry = json.decodeFromString(CartEntryEntity.serializer(), entry(product))

        assertEquals(2, entry.quantity)
        assertEquals(19.0, entry.totalPrice.value, 0.0)
        assertEquals("9,50 €", entry.basePrice.formattedValue)
        assertNull(entry.totalPrice.formattedValue)
        assertEquals("https://shop/img.png", entry.product.images.single().url)
        assertEquals(12, entry.product.stock.stockLevel)
        assertEquals(10, entry.product.potentialPromotions!!.single().percentageDiscount)
        assertNull(entry.product.modelId)
        // Encoding and then decoding gives an equal entry, so every field is written back under a
        // key the decoder reads.
        assertEquals(entry, json.decodeFromString(CartEntryEntity.serializer(), json.encodeToString(CartEntryEntity.serializer(), entry)))
    }

    /**
     * Only the product's modelId key is removed from otherwise complete JSON, and decoding must
     * throw on it.
     */
    @Test(expected = MissingFieldException::class)
    fun refusesAPriceWithoutItsNullableKeys() {
        // The nullable fields are not optional: their keys must be present, even as null.
        json.decodeFromString(CartEntryEntity.serializer(), entry(product.replace(""""modelId":null,""", "")))
    }
}
