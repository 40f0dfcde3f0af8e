/*
 * The tests decode and encode the shop's cart models through their explicit serializers with the
 * default Json. They check required fields, the leaving out of absent optional fields, and that
 * each value comes back equal after a round trip.
 */
package app.cart.model

import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test

class CartModelSerializersTest {

    private val json = Json

    private val address =
        """{"firstName":"Ann","lastName":"Tester","line1":"Main St 1","city":"Town","postcode":"12345",
           "countryCode":"DE","email":"a@example.org","phone":"+4912345","formattedAddress":"Main St 1, 12345 Town"}"""

    @Test
    fun readsADeliveryAddressAndLeavesItsAbsentOptionalFieldsOutWhenWriting() {
        // The sample address has no id, line2, province or vatNumber, so those read as null.
        val read = json.decodeFromString(ShoppingCartAddressSerializer, address)

        assertEquals("Main St 1", read.line1)
        assertEquals("DE", read.countryCode)
        assertNull(read.id)
        assertNull(read.line2)
        assertNull(read.vatNumber)

        // Encoding leaves absent optional fields out instead of writing null, and the written text
        // still decodes to an equal value.
        val written = json.parseToJsonElement(json.encodeToString(ShoppingCartAddressSerializer, read)).jsonObject
        assertFalse("id" in written)
        assertFalse("province" in written)
        assertEquals(read, json.decodeFromString(ShoppingCartAddressSerializer, written.toString()))
    }

    @Test(expected = MissingFieldException::class)
    fun refusesAnAddressWithoutAPostcode() {
        // The postcode pair is removed together with its leading comma so the JSON stays valid,
        // and the failure comes only from the missing field.
        json.decodeFromString(ShoppingCartAddressSerializer, address.replace(""","postcode":"12345"""", ""))
    }

    @Test
    fun readsTheCartLinePartsTheShopSends() {
        assertEquals(
            Price("EUR", "9,50 €", "BUY", 9.5),
            json.decodeFromString(PriceSerializer, """{"currencyIso":"EUR","formattedValue":"9,50 €","priceType":"BUY","value":9.5}"""),
        )
        assertEquals(
            CartStock(false, 4, "inStock"),
            json.decodeFromString(CartStockSerializer, """{"isValueRounded":false,"stockLevel":4,"stockLevelStatus":"inStock"}"""),
        )
        assertEquals(
            CartPromotion("P1", 10, "-10%", "Sale"),
            json.decodeFromString(CartPromotionSerializer, """{"code":"P1","percentageDiscount":10,"promoMessage":"-10%","stickerDescription":"Sale"}"""),
        )
        // The image is checked by encoding and decoding it again rather than against fixed JSON
        // text.
        val image = CartProductImage("front", "https://shop/img.png")
        assertEquals(image, json.decodeFromString(CartProductImageSerializer, json.encodeToString(CartProductImageSerializer, image)))
    }
}
