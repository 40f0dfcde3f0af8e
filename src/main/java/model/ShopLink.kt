package model

import app.api.TextKey

/** Where a filter is bought: the web shop or a shop's own page. */
enum class ShopLinkType {
    WebShop,
    ExternalShop,
}

/** A link to buy a filter: its [type], the [label] of its button and its [url]. */
data class ShopLink(val type: ShopLinkType, val label: TextKey, val url: String?)
