package app.picker

import app.products.Product

/** What the product picker has chosen so far: the [product], null until one is picked. */
data class ProductSelection(val product: Product? = null)

/** The state of the product picker: its current [selection]. */
data class ProductPickerState(val selection: ProductSelection = ProductSelection())
