package events

import product.ProductSection

/** Opens the [section] of the product screen. */
class OpenSection(val section: ProductSection)
