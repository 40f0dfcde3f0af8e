package catalog

import app.pricing.ProductDetails

/** The key of a catalog entry: its id and name. */
data class CatalogKey(val id: String, val name: String)

/** An entry of the product catalog: its key, its variant code and its product details (null where none are known). */
data class CatalogEntry(val key: CatalogKey, val variant: String, val details: ProductDetails?)

/** The product catalog: its entries, in order. */
data class Catalog(val entries: List<CatalogEntry>)

/** The entry the user picked: its key and the kind of its variant. */
data class Selection(val key: CatalogKey, val kind: String)
