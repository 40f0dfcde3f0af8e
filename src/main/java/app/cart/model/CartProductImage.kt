/*
 * Immutable image reference for a cart product, serialized by a hand-written serializer.
 */
package app.cart.model

import kotlinx.serialization.Serializable

@Serializable(with = CartProductImageSerializer::class)
data class CartProductImage(
    val altText: String,
    val url: String
)
