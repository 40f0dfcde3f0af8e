package app.listitem

/**
 * The state of a list tile: its [leading] content (none when null) and whether it is [selected];
 * in the compiled form `ItemState(leading, selected, defaults)` the defaults mask is taken as given.
 */
class ItemState(val leading: Any?, val selected: Boolean, defaults: Int = 0)
