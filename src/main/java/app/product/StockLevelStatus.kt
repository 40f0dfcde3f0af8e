package app.product

import app.api.Keys
import app.api.TextKey

/**
 * Stock state of a webshop product; [identifier] is the text the shop gives, NA standing for a
 * product whose stock the shop does not tell.
 */
enum class StockLevelStatus(val identifier: String) {
    NA("n/a"),
    InStock("inStock"),
    LowStock("lowStock"),
    OutOfStock("outOfStock"),
    AvailableSoon("availableSoon");

    /** Key of the text that tells the stock state to the user. */
    fun toTextKey(): TextKey = Keys.keyOf("StockLevel_$name")
}
