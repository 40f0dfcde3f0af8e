package app.mapitems

import app.payload.MapItemDto

/** The zones a robot reports on its map, in the order it gives them. */
data class MapItems(val items: List<MapItemDto>)
