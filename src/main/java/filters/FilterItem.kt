package filters

/** A filter of the user's list: its id, its name, and whether it holds changes not saved yet. */
data class FilterItem(
    val id: String = "",
    val name: String = "",
    val isUnsaved: Boolean = false,
)
