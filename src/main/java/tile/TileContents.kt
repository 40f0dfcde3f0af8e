package tile

/** A tile that shows one [text], read out as a heading. */
data class TextTileContent(val text: String)

/** A tile of a grid, read out by its [contentDescription]. */
data class TileItem(val contentDescription: String)
