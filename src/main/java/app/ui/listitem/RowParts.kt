package app.ui.listitem

/** A list row's leading icon: the drawable [icon] (0 for none), read out as [contentDescription]. */
data class RowIcon(val icon: Int, val contentDescription: String?) : RowLeading

/** A list row's leading content of its own: the composable [content] (a Composer and changed int in). */
data class RowSlot(val modifier: Any?, val content: Any?) : RowLeading

/** The size a list row's text is drawn at. */
enum class RowTextSize { SMALL, MEDIUM }

/** A list row's subtitle: its [text], drawn at [size]. */
data class RowSubtitle(val text: String, val size: RowTextSize = RowTextSize.MEDIUM)
