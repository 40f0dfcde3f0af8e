/*
 * Delivery option with a display priority and its cost; it carries no serializer annotation.
 */
package app.cart.model

data class DeliveryMode(
    val code: String,
    val description: String,
    val name: String,
    val priority: Int,
    val deliveryCost: Price
)
