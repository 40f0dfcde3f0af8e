package viewdata

/** The link of a feed card to the webshop. */
data class WebshopLink(val link: String)
