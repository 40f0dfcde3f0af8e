package webshop.model

/** The web shop as the app shows it: the shopper's profile page ([profileUrl]) and the shop pages of each appliance ([devices]). */
data class Webshop(
    val profileUrl: String?,
    val devices: List<WebshopDevice>,
)
