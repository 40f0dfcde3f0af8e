package listconfig

/** What a list shows: its [items], in order. */
data class ListConfig(val items: List<Any?> = emptyList())
