package items

/** An entry of a sorted list: its sort key, and whether it is the preferred or an available one. */
interface ListItem {
    val sortKey: String
    val isPreferred: Boolean
    val isAvailable: Boolean
}
