package va

/** A selling point of a feature: its icon ([iconRes], a drawable id) and its [text]. */
data class UspItem(val iconRes: Int, val text: String)
