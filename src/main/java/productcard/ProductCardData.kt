package productcard

import app.product.StockLevel
import stock.Grade

/**
 * What a product card shows (app/ui14/ComposeContent.kt builds it from a cart entry): whether it
 * can be bought, its ids, names and picture, stock, price, promotion texts, grade, badges and the
 * link to its shop page.
 */
data class ProductCardData(
    val available: Boolean,
    val id: String,
    val name: String,
    val sku: String,
    val subtitle: String,
    val brand: String,
    val imageUrl: String,
    val imageId: String,
    val stockCount: Int,
    val stockLevel: StockLevel,
    val price: PriceData,
    val promotionCode: String,
    val promotionLabel: String,
    val promotionDescription: String,
    val grade: Grade,
    val highlighted: Boolean,
    val energyLabel: String,
    val energyLabelUrl: String,
    val features: List<String>,
    val category: String,
    val badges: BadgeData,
    val link: LinkData,
    val variants: List<String>,
)

/** The price of a product card: the [amount] text, a previous amount, and the [discount] if any. */
data class PriceData(
    val amount: String,
    val previousAmount: String?,
    val discount: DiscountData?,
)

/** A discount on a product card: the original and reduced amounts, its [label] ("-15%") and the amount shown. */
data class DiscountData(
    val originalAmount: String?,
    val discountedAmount: String?,
    val label: String,
    val displayAmount: String?,
)

/** The badges of a product card; null where the card has none of that kind. */
data class BadgeData(
    val top: String?,
    val new: String?,
    val sale: String?,
    val bundle: String?,
    val gift: String?,
    val custom: String?,
)

/** The shop page of a product card: its url, title, product id and tracking code. */
data class LinkData(
    val url: String,
    val title: String,
    val productId: String,
    val tracking: String,
)
