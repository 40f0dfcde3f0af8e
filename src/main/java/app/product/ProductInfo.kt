package app.product

/** A product the feed points to: its [name], its image ([imageUrl]) and its page in the shop ([url]). */
data class ProductInfo(val name: String, val imageUrl: String? = null, val url: String? = null)
