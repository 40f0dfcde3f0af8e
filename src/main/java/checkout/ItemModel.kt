package checkout

/** One item of a help or user-guide list: its [label] and the [action] it offers (inline or a link), if any. */
data class ItemModel(
    val label: String,
    val action: Any? = null,
)
