package app.ui.tabs

/** One tab of a tab row: its [id], [title], optional [icon] (a drawable id), whether it is [disabled]; [size] is its height in dp. */
data class TabItem(
    val size: Int,
    val id: String,
    val title: String,
    val icon: Int?,
    val disabled: Boolean,
)

/** The tabs of a tab row, in order. */
data class TabItems(val items: List<TabItem>)
