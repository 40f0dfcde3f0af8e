package app.cards

/**
 * The text of a plain information card: its [title] and the [body] under it (the hint card of the
 * fridge's middle drawer, app.coldstorage4.ColdStorageSectionContent).
 */
data class CardContent(val title: String, val body: String)
