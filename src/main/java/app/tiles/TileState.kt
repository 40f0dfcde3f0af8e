package app.tiles

/** A tile section's state (SettingsContent index 6): the header it shows, where it has one. */
data class TileState(val header: TileHeader? = null)

/** The header of a tile: its title and the text under it. */
data class TileHeader(val title: String, val subtitle: String? = null)
