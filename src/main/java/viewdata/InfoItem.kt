package viewdata

/** An information line of a footer: its icon name and text. */
data class InfoItem(val icon: String, val text: String)
