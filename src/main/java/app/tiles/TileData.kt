package app.tiles

/**
 * What an appliance tile shows (HoodFilterGuideLambda kind 1, built by app.tilebuilder.TileBuilder):
 * its [title] and its [values], one per page of the tile.
 */
data class TileData(val title: String, val values: List<String> = emptyList())

/** How the tiles of a list are built: [config]. */
data class TileSettings(val config: TileConfig = TileConfig())

/** Whether a tile shows its value under its title ([showValue]). */
data class TileConfig(val showValue: Boolean = true)
