package app.productdetails.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The stock of a product in the shop's product details: how many are in stock ([level]) and the
 * shop's stock status code ([statusCode], read by app.product.StockStatus.findByType). The keys
 * are those of the shop's stock entries (see shoppingcart.response.CartStockEntity).
 */
@Serializable
data class Stock(
    @SerialName("stockLevel") val level: Int,
    @SerialName("stockLevelStatus") val statusCode: String,
)
