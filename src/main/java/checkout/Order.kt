/*
 * Reads and writes an Order as a JSON tree through the hand-written OrderSerializer, which the
 * companion's serializer() returns. Reading is lenient: a missing key gives an empty text, a null
 * price or a null delivery mode, while a wrongly typed value can still throw. Writing always puts
 * the texts and leaves out null prices and a null delivery mode. Prices in both directions go
 * through PriceSerializer under the decoder's or encoder's own Json. Any format other than JSON is
 * refused with a SerializationException.
 */
package checkout

import app.cart.model.DeliveryMode
import app.cart.model.Price
import app.cart.model.PriceSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

/** The customer of an order: the [name] and [email] the order confirmation shows. */
data class Customer(
    val name: String = "",
    val email: String = "",
)

/**
 * A placed webshop order as the order confirmation screen receives it (URL-safe Base64 JSON): its
 * [code], the [customer], the [deliveryMode] and the prices, and the [paymentDetails] text. The
 * JSON keys are the properties' names (placeholders, README).
 */
data class Order(
    val code: String = "",
    val customer: Customer = Customer(),
    val deliveryMode: DeliveryMode? = null,
    val subTotal: Price? = null,
    val deliveryCost: Price? = null,
    val totalDiscounts: Price? = null,
    val totalPrice: Price? = null,
    val paymentDetails: String = "",
) {
    companion object {
        /**
         * Callers that ask for Order.serializer() get OrderSerializer.
         */
        fun serializer(): KSerializer<Order> = OrderSerializer
    }
}

/** Reads and writes an [Order] as a JSON object keyed by the property names. */
object OrderSerializer : KSerializer<Order> {
    /**
     * Lists no elements; both directions work on whole JsonElements and never encode element by
     * element.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("checkout.Order")

    override fun deserialize(decoder: Decoder): Order {
        // Only JSON can be read; jsonObject on the next line also throws when the top-level value
        // is not an object.
        val input = decoder as? JsonDecoder ?: throw SerializationException("Order can be read from JSON only")
        val obj = input.decodeJsonElement().jsonObject
        val json = input.json
        // A price key that is missing or holds JsonNull gives null, so the reader treats both the
        // same.
        fun price(key: String): Price? = obj[key]?.takeIf { it !is JsonNull }?.let { json.decodeFromJsonElement(PriceSerializer, it) }
        // Gives "" when the parent is not an object, the key is missing or the value is JsonNull;
        // a number comes back as its text, e.g. 42 becomes "42".
        fun text(element: JsonElement?, key: String): String = (element as? JsonObject)?.get(key)?.jsonPrimitive?.contentOrNull.orEmpty()
        val customer = obj["customer"]
        // A deliveryMode that is absent, null or not an object leaves the order without a delivery
        // mode.
        val delivery = obj["deliveryMode"] as? JsonObject
        return Order(
            code = text(obj, "code"),
            customer = Customer(text(customer, "name"), text(customer, "email")),
            deliveryMode = delivery?.let {
                // A missing or non-integer priority becomes 0, and a missing or null deliveryCost
                // becomes Price("", null, null, 0.0).
                DeliveryMode(
                    code = text(it, "code"),
                    description = text(it, "description"),
                    name = text(it, "name"),
                    priority = it["priority"]?.jsonPrimitive?.intOrNull ?: 0,
                    deliveryCost = it["deliveryCost"]?.takeIf { cost -> cost !is JsonNull }?.let { cost -> json.decodeFromJsonElement(PriceSerializer, cost) }
                        ?: Price("", null, null, 0.0),
                )
            },
            subTotal = price("subTotal"),
            deliveryCost = price("deliveryCost"),
            totalDiscounts = price("totalDiscounts"),
            totalPrice = price("totalPrice"),
            paymentDetails = text(obj, "paymentDetails"),
        )
    }

    override fun serialize(encoder: Encoder, value: Order) {
        // Writing likewise needs a JSON encoder.
        val output = encoder as? JsonEncoder ?: throw SerializationException("Order can be written as JSON only")
        val json: Json = output.json
        output.encodeJsonElement(
            buildJsonObject {
                put("code", value.code)
                put("customer", buildJsonObject {
                    put("name", value.customer.name)
                    put("email", value.customer.email)
                })
                // A null delivery mode writes no key, which reads back as null.
                value.deliveryMode?.let { mode ->
                    put("deliveryMode", buildJsonObject {
                        put("code", mode.code)
                        put("description", mode.description)
                        put("name", mode.name)
                        put("priority", mode.priority)
                        // The delivery mode's cost is always written, because the property is not
                        // nullable.
                        put("deliveryCost", json.encodeToJsonElement(PriceSerializer, mode.deliveryCost))
                    })
                }
                // Null prices are left out, not written as JsonNull; either way they read back as
                // null.
                value.subTotal?.let { put("subTotal", json.encodeToJsonElement(PriceSerializer, it)) }
                value.deliveryCost?.let { put("deliveryCost", json.encodeToJsonElement(PriceSerializer, it)) }
                value.totalDiscounts?.let { put("totalDiscounts", json.encodeToJsonElement(PriceSerializer, it)) }
                value.totalPrice?.let { put("totalPrice", json.encodeToJsonElement(PriceSerializer, it)) }
                // paymentDetails is always written, even when empty.
                put("paymentDetails", value.paymentDetails)
            }
        )
    }
}
