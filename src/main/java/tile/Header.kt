package tile

/** The header of a list tile: the title text shown on the row. */
data class Header(val title: String)
