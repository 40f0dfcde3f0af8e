/*
 * Each cart request is round-tripped through its serializer, and a product with no code must fail
 * to decode with MissingFieldException.
 */
package app.cart.inAppPurchase

import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test

class AddProductToCartRequestEntitySerializerTest {

    @Test
    fun writesTheQuantityAndProductCodeTheShopExpects() {
        val request = AddProductToCartRequestEntity(2, ProductToAddEntity("9029799"))

        val text = Json.encodeToString(AddProductToCartRequestEntitySerializer, request)

        // The field names and nesting are pinned exactly: quantity first, then product as an
        // object that holds only code.
        assertEquals("""{"quantity":2,"product":{"code":"9029799"}}""", text)
        assertEquals(request, Json.decodeFromString(AddProductToCartRequestEntitySerializer, text))
    }

    @Test(expected = MissingFieldException::class)
    fun refusesARequestWithoutAProductCode() {
        Json.decodeFromString(AddProductToCartRequestEntitySerializer, """{"quantity":1,"product":{}}""")
    }
}
