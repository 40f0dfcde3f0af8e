/*
 * Holds one shipping option with its code, priority and optional display details.
 */
package app.shipping

data class ShippingMethod(
    val code: String,
    val title: String?,
    val estimatedTime: String?,
    val priority: Int,
    val price: String?,
)
