package app.product

/** Reads a stock status code of the product API. */
object StockStatus {
    /** The status whose identifier is [type]; NA for an unknown or missing code. */
    fun findByType(type: String?): StockLevelStatus =
        StockLevelStatus.entries.firstOrNull { it.identifier == type } ?: StockLevelStatus.NA
}
