package app.ui.list

import app.ui.rows.RowSize

/** A row of a list: its [title], a [badge] beside it, the [details] below it, its [size] and what a tap does. */
data class ListRowData(
    val title: String,
    val badge: String? = null,
    val details: List<String> = emptyList(),
    val size: RowSize? = null,
    val onClick: () -> Unit = {},
)
