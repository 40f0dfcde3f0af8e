package app.items

/** An item of a selectable list: its [title], and whether it can be had ([available]). */
class ItemModel(
    @JvmField val title: String,
    @JvmField val available: Boolean = true,
)
