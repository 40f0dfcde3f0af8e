// Stand-in, not app code: the webshop cloud's cart and product calls, as routes of the cloud's
// stand-in server (CloudServer, Routes.kt). Carts are the "carts" collection (by code), products the
// "products" collection (by code). Adding a product puts an entry with the product's data and price
// into the cart and sums the cart's totals again; removing drops the entry. Paths are those of
// app.purchase.products.ProductApi and the calls' own names of app.cart.api.ShoppingCartClient.
package cloud

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.put

object ShopRoutes {

    @JvmField
    val table: List<Route> = listOf(
        Routes.field("GET", "/purchase/api/v1/brands/{brand}/locales/{locale}/products/{id}", "products", ""),
        Routes.field("GET", "/getShoppingCart/{brand}/{user}/{id}", "carts", ""),
        Route { server, method, path, _, body ->
            if (method != "POST") return@Route null
            val cart = Routes.match("/addProductToShoppingCart/{brand}/{user}/{id}", path)?.get("id") ?: return@Route null
            val request = body as? JsonObject ?: return@Route CloudServer.badRequest("A JSON object is expected")
            val code = ((request["product"] as? JsonObject)?.get("code") as? JsonPrimitive)?.content
                ?: return@Route CloudServer.badRequest("No product code")
            val quantity = (request["quantity"] as? JsonPrimitive)?.intOrNull ?: 1
            val product = server.item("products", code) ?: return@Route CloudServer.notFound("No product $code")
            val current = server.item("carts", cart) ?: return@Route CloudServer.notFound("No cart $cart")
            val entries = (current["entries"] as? JsonArray).orEmpty().filterIsInstance<JsonObject>()
            val price = product["price"] as? JsonObject ?: price(0.0, "EUR")
            val entry = buildJsonObject {
                put("entryNumber", (entries.maxOfOrNull { (it["entryNumber"] as? JsonPrimitive)?.intOrNull ?: 0 } ?: -1) + 1)
                put("product", product)
                put("quantity", quantity)
                put("basePrice", price)
                put("totalPrice", price(value(price) * quantity, currency(price)))
                put("returnableQuantity", 0)
                put("updateable", true)
            }
            save(server, cart, current, entries + entry)
        },
        Route { server, method, path, _, _ ->
            if (method != "DELETE") return@Route null
            val names = Routes.match("/removeProductFromShoppingCart/{brand}/{user}/{id}/{entry}", path) ?: return@Route null
            val cart = names.getValue("id")
            val current = server.item("carts", cart) ?: return@Route CloudServer.notFound("No cart $cart")
            val entries = (current["entries"] as? JsonArray).orEmpty().filterIsInstance<JsonObject>()
            val left = entries.filterNot { (it["entryNumber"] as? JsonPrimitive)?.content == names["entry"] }
            if (left.size == entries.size) return@Route CloudServer.notFound("No entry ${names["entry"]} in cart $cart")
            save(server, cart, current, left)
            CloudServer.Answer(200, buildJsonObject { put("success", true); put("message", "") })
        },
    )

    /** Keeps the cart with [entries] and its totals summed again; answers the cart. */
    private fun save(server: CloudServer, code: String, cart: JsonObject, entries: List<JsonObject>): CloudServer.Answer {
        val currency = entries.firstNotNullOfOrNull { (it["basePrice"] as? JsonObject)?.let(::currency) } ?: "EUR"
        val total = entries.sumOf { value(it["totalPrice"] as? JsonObject) }
        val sum = price(total, currency)
        val next = JsonObject(
            cart + mapOf(
                "entries" to JsonArray(entries),
                "totalItems" to JsonPrimitive(entries.size),
                "totalUnitCount" to JsonPrimitive(entries.sumOf { (it["quantity"] as? JsonPrimitive)?.intOrNull ?: 0 }),
                "subTotal" to sum,
                "totalPrice" to sum,
                "totalPriceWithTax" to sum,
                "totalTax" to price(0.0, currency),
            )
        )
        return server.add("carts", next)
    }

    private fun value(price: JsonObject?): Double = (price?.get("value") as? JsonPrimitive)?.doubleOrNull ?: 0.0

    private fun currency(price: JsonObject): String = (price["currencyIso"] as? JsonPrimitive)?.content ?: "EUR"

    private fun price(value: Double, currency: String): JsonObject = buildJsonObject {
        put("currencyIso", currency)
        put("formattedValue", String.format(java.util.Locale.ROOT, "%.2f %s", value, currency))
        put("priceType", "BUY")
        put("value", value)
    }

}
