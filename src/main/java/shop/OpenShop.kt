package shop

/** Where a shop visit starts. */
enum class ShopSource { FilterWebshop }

/** Opens the shop at [url]. */
data class OpenShop(val url: String, val source: ShopSource)
