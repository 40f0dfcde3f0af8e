// Stand-in, not app code: the webshop cloud's cart and product calls, as routes of the cloud's
// stand-in server (CloudServer, Routes.kt). Carts are the "carts" collection (by code), products the
// "products" collection (by code). The products of an appliance are those of its type. Adding a
// product puts an entry with the product's data and price into the cart (more of it where the cart
// holds it already; with no cart yet, a new cart is made) and sums the cart's totals again; removing
// drops the entry. A product under a promotion (its potentialPromotions and promotionalDiscountPrice)
// goes into the cart with its promotions, at its promotional price; the cart's totalDiscounts is what
// the promotions take off its sub total (the entries at their regular price). The delivery address and
// delivery mode that the checkout sets are kept in the cart, which then answers them. Paths are those of
// app.purchase.products.ProductApi and the calls' own names of app.cart.api.ShoppingCartClient.
package cloud

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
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
        // The products offered for an appliance (`?applianceId=`): those whose applianceType is the
        // appliance's type (its applianceData.type), in the search result's shape.
        Route { server, method, path, query, _ ->
            if (method != "GET" || Routes.match("/purchase/api/v1/brands/{brand}/locales/{locale}/products", path) == null) return@Route null
            val applianceId = query.orEmpty().split('&').firstOrNull { it.startsWith("applianceId=") }?.substringAfter('=')
                ?: return@Route CloudServer.badRequest("No applianceId")
            val appliance = server.item("appliances", applianceId) ?: return@Route CloudServer.notFound("No item $applianceId in appliances")
            val type = (((appliance["applianceData"] as? JsonObject)?.get("type")) as? JsonPrimitive)?.content
            val products = server.items("products").filter { (it["applianceType"] as? JsonPrimitive)?.content == type }
            CloudServer.Answer(200, searchResult(applianceId, products))
        },
        // A first product added with no cart yet (a blank cart id) makes the user's cart.
        Route { server, method, path, _, body ->
            if (method != "POST") return@Route null
            val names = Routes.match("/addProductToShoppingCart/{brand}/{user}", path) ?: return@Route null
            val code = "cart-" + (server.items("carts").size + 1)
            server.add("carts", emptyCart(code, names.getValue("user")))
            addTo(server, code, body)
        },
        Routes.field("GET", "/getShoppingCart/{brand}/{user}/{id}", "carts", ""),
        Route { server, method, path, _, body ->
            if (method != "POST") return@Route null
            val cart = Routes.match("/addProductToShoppingCart/{brand}/{user}/{id}", path)?.get("id") ?: return@Route null
            addTo(server, cart, body)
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
        // The checkout's delivery address (app.deliveryaddress.api.DeliveryAddressClient): the body names the cart
        // in "userId" (SetCheckoutAddressUseCase's cart id); its delivery and billing addresses become the cart's.
        Route { server, method, path, _, body ->
            if (method != "PUT" || path != "/setDeliveryAddress") return@Route null
            val request = body as? JsonObject ?: return@Route CloudServer.badRequest("A JSON object is expected")
            val cart = (request["userId"] as? JsonPrimitive)?.content.orEmpty()
            val current = server.item("carts", cart) ?: return@Route CloudServer.notFound("No cart $cart")
            val delivery = request["deliveryAddress"] as? JsonObject ?: return@Route CloudServer.badRequest("No deliveryAddress")
            val billing = request["billingAddress"] as? JsonObject ?: delivery
            server.add("carts", JsonObject(current + mapOf(
                "deliveryAddress" to cartAddress(delivery, request, true), "billingAddress" to cartAddress(billing, request, false),
            )))
        },
        // The delivery mode chosen for a cart (shipping.DeliveryModeClient): one of those that /getDeliveryModes offers.
        Route { server, method, path, query, _ ->
            if (method != "PUT" || path != "/setDeliveryMode") return@Route null
            val values = query.orEmpty().split('&').associate { java.net.URLDecoder.decode(it.substringBefore('='), "UTF-8") to java.net.URLDecoder.decode(it.substringAfter('=', ""), "UTF-8") }
            val cart = values["cartId"].orEmpty()
            val current = server.item("carts", cart) ?: return@Route CloudServer.notFound("No cart $cart")
            val offered = ((server.kept("/getDeliveryModes") as? JsonObject)?.get("deliveryModes") as? JsonArray).orEmpty().filterIsInstance<JsonObject>()
            val mode = offered.firstOrNull { (it["code"] as? JsonPrimitive)?.content == values["deliveryModeCode"] }
                ?: return@Route CloudServer.notFound("No delivery mode ${values["deliveryModeCode"]}")
            server.add("carts", JsonObject(current + ("deliveryMode" to mode)))
        },
    )

    /**
     * [address] (a CheckoutAddress that the app sends) in the shape of a cart's address (CartAddressEntity), with the
     * request's e-mail and phone and its one-line form ("line1, postcode city").
     */
    private fun cartAddress(address: JsonObject, request: JsonObject, shipping: Boolean): JsonObject {
        fun text(o: JsonObject, name: String): String? = (o[name] as? JsonPrimitive)?.takeUnless { it is JsonNull }?.content
        val country = text(address, "countryCode")
        val line = listOfNotNull(text(address, "line1"), text(address, "line2")?.takeIf { it.isNotBlank() },
            listOfNotNull(text(address, "postalCode"), text(address, "city")).joinToString(" ")).joinToString(", ")
        return buildJsonObject {
            put("id", if (shipping) "delivery-address" else "billing-address")
            put("firstName", text(address, "firstName").orEmpty())
            put("lastName", text(address, "lastName").orEmpty())
            put("line1", text(address, "line1").orEmpty())
            put("line2", text(address, "line2"))
            put("town", text(address, "city").orEmpty())
            put("province", text(address, "province"))
            put("postalCode", text(address, "postalCode").orEmpty())
            put("fiscalCode", text(address, "fiscalCode"))
            put("vatCode", text(address, "vatNumber"))
            put("country", if (country == null) JsonNull else buildJsonObject {
                put("isocode", country); put("isocodeShort", country); put("countryIso", country); put("name", country)
            })
            put("email", text(request, "email").orEmpty())
            put("phone", text(request, "phone").orEmpty())
            put("formattedAddress", line)
            put("installationByTechnician", false)
            put("buyingAsBusiness", false)
            put("companyName", null as String?)
            put("defaultAddress", false)
            put("shippingAddress", shipping)
            put("title", null as String?)
            put("titleCode", null as String?)
            put("visibleInAddressBook", false)
        }
    }

    /**
     * Adds the product and quantity of [body] (an AddProductToCartRequestEntity) to [cart]: a new
     * entry, or more of the entry that holds the product already; answers the cart.
     */
    private fun addTo(server: CloudServer, cart: String, body: JsonElement?): CloudServer.Answer {
        val request = body as? JsonObject ?: return CloudServer.badRequest("A JSON object is expected")
        val code = ((request["product"] as? JsonObject)?.get("code") as? JsonPrimitive)?.content
            ?: return CloudServer.badRequest("No product code")
        val quantity = (request["quantity"] as? JsonPrimitive)?.intOrNull ?: 1
        val product = server.item("products", code) ?: return CloudServer.notFound("No product $code")
        val current = server.item("carts", cart) ?: return CloudServer.notFound("No cart $cart")
        val entries = (current["entries"] as? JsonArray).orEmpty().filterIsInstance<JsonObject>()
        val price = product["price"] as? JsonObject ?: price(0.0, "EUR")
        val charged = promotionalPrice(product) ?: price
        val same = entries.firstOrNull { codeOf(it) == code }
        val number = (same?.get("entryNumber") as? JsonPrimitive)?.intOrNull
            ?: ((entries.maxOfOrNull { (it["entryNumber"] as? JsonPrimitive)?.intOrNull ?: 0 } ?: -1) + 1)
        val count = quantity + ((same?.get("quantity") as? JsonPrimitive)?.intOrNull ?: 0)
        if (count < 1) return CloudServer.badRequest("A quantity of at least 1 is expected")
        val entry = buildJsonObject {
            put("entryNumber", number)
            put("product", cartProduct(product))
            put("quantity", count)
            put("basePrice", price)
            put("totalPrice", price(value(charged) * count, currency(charged)))
            put("returnableQuantity", 0)
            put("updateable", true)
        }
        return save(server, cart, current, if (same == null) entries + entry else entries.map { if (it === same) entry else it })
    }

    /** [product] (a product's details) in the shape of a cart entry's product (a CartProductEntity). */
    private fun cartProduct(product: JsonObject): JsonObject {
        val stock = product["stock"] as? JsonObject
        return buildJsonObject {
            put("code", product["code"] ?: JsonPrimitive(""))
            put("modelId", product["modelId"] ?: JsonNull)
            put("name", product["name"] ?: JsonPrimitive(""))
            put("partType", product["partType"] ?: JsonNull)
            put("images", JsonArray((product["images"] as? JsonArray).orEmpty().filterIsInstance<JsonObject>().map { image ->
                buildJsonObject {
                    put("altText", image["altText"]?.takeIf { it is JsonPrimitive && it.isString } ?: JsonPrimitive(""))
                    put("url", image["url"]?.takeIf { it is JsonPrimitive && it.isString } ?: JsonPrimitive(""))
                }
            }))
            put("stock", buildJsonObject {
                put("isValueRounded", false)
                put("stockLevel", stock?.get("stockLevel") ?: JsonPrimitive(0))
                put("stockLevelStatus", stock?.get("stockLevelStatus") ?: JsonPrimitive(""))
            })
            put("price", promotionalPrice(product) ?: product["price"] as? JsonObject ?: price(0.0, "EUR"))
            put("potentialPromotions", product["potentialPromotions"] as? JsonArray ?: JsonArray(emptyList()))
            put("purchasable", product["isPurchasable"] ?: JsonPrimitive(true))
            put("productUrl", product["productUrl"] ?: JsonNull)
        }
    }

    /** The price of [product] under its promotion: its promotionalDiscountPrice where it has a promotion, else null. */
    private fun promotionalPrice(product: JsonObject): JsonObject? =
        (product["promotionalDiscountPrice"] as? JsonObject)?.takeIf { (product["potentialPromotions"] as? JsonArray).orEmpty().isNotEmpty() }

    private fun codeOf(entry: JsonObject): String? = ((entry["product"] as? JsonObject)?.get("code") as? JsonPrimitive)?.content

    /** A new cart [code] of [user], with no entries. */
    private fun emptyCart(code: String, user: String): JsonObject = buildJsonObject {
        put("code", code)
        put("guid", code)
        put("user", user)
        put("totalItems", 0)
        put("totalUnitCount", 0)
        put("subTotal", price(0.0, "EUR"))
        put("totalPrice", price(0.0, "EUR"))
        put("totalTax", price(0.0, "EUR"))
        put("totalPriceWithTax", price(0.0, "EUR"))
        put("entries", JsonArray(emptyList()))
    }

    /** [products] in the shape of a product search's result (app.productlist.data.SearchResultEntity). */
    private fun searchResult(applianceId: String, products: List<JsonObject>): JsonObject = buildJsonObject {
        put("currentQuery", buildJsonObject {
            put("query", buildJsonObject { put("value", "applianceId:$applianceId") })
            put("url", "/products?applianceId=$applianceId")
        })
        put("freeTextSearch", "")
        put("isLevel2Category", false)
        put("isReplacementPart", false)
        put("pagination", buildJsonObject {
            put("currentPage", 0)
            put("pageSize", products.size)
            put("totalPages", 1)
            put("totalResults", products.size)
        })
        put("products", JsonArray(products))
        put("showPNC", false)
        put("showVaccum", false)
        put("sorts", JsonArray(emptyList()))
    }

    /**
     * Keeps the cart with [entries] and its totals summed again (the sub total of the entries at their
     * base price, less the promotions' discounts); answers the cart.
     */
    private fun save(server: CloudServer, code: String, cart: JsonObject, entries: List<JsonObject>): CloudServer.Answer {
        val currency = entries.firstNotNullOfOrNull { (it["basePrice"] as? JsonObject)?.let(::currency) } ?: "EUR"
        val total = entries.sumOf { value(it["totalPrice"] as? JsonObject) }
        val sum = price(total, currency)
        val base = entries.sumOf { value(it["basePrice"] as? JsonObject) * ((it["quantity"] as? JsonPrimitive)?.intOrNull ?: 0) }
        val discounts = Math.round((base - total) * 100) / 100.0
        val next = JsonObject(
            cart + mapOf(
                "entries" to JsonArray(entries),
                "totalItems" to JsonPrimitive(entries.size),
                "totalUnitCount" to JsonPrimitive(entries.sumOf { (it["quantity"] as? JsonPrimitive)?.intOrNull ?: 0 }),
                "subTotal" to price(base, currency),
                "totalDiscounts" to price(discounts, currency),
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
