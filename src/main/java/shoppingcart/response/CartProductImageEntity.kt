/*
 * Image entry of a cart product; both altText and url are required non-null strings.
 */
package shoppingcart.response

import kotlinx.serialization.Serializable

@Serializable(with = CartProductImageEntitySerializer::class)
data class CartProductImageEntity(
    val altText: String,
    val url: String
)
