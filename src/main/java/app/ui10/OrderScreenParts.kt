package app.ui10

import app.cart.model.Price
import selection.SelectionItem

// What the order confirmation and water hardness screens (ComposeScreens2) read from prices and
// selection chips.

/** The price as the shop writes it; its value with the currency where the shop gives no text. */
fun Price.toFormattedPrice(): String = formattedValue ?: String.format(java.util.Locale.ROOT, "%.2f %s", value, currencyIso).trim()

/** The amount of the price. */
val Price.amount: Double
    get() = value

/** The title of a chip: its short label. */
val SelectionItem.title: String
    get() = labelShort
