package mapselection

/** A selected map: its index and name. */
data class MapSelection(val index: Number?, val name: String?)
