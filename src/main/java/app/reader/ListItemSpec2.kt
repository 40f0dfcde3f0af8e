package app.reader

/** A list's layout spec (the shape app.appliance2.EvlaTor kind 22 copies): its separators. */
data class ListItemSpec2(
    val separator: List<Any?> = emptyList(),
)
