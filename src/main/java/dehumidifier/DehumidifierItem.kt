package dehumidifier

/** The text of a dehumidifier list item: its [title]. */
data class DehumidifierItemContent(
    val title: String = "",
)

/** One item of a dehumidifier list, with its [content]. */
data class DehumidifierItem(
    val content: DehumidifierItemContent = DehumidifierItemContent(),
)
