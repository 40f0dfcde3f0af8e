package app.product

/**
 * The core of a product's details screen: its code ([item]), model, name, description as plain
 * text, the label of its stock status, and whether it is out of stock or only coming soon.
 */
data class ProductCoreDetails(
    val item: String,
    val model: String,
    val name: String,
    val description: String,
    val stockStatusLabel: String?,
    val isOutOfStockOrComingSoon: Boolean,
)
