package app.links

/** A row that opens the app's deep [link]. */
data class DeepLinkItem(val link: String)
