package app.listitems

/** A list row with a title. */
data class TitleItem(val title: String)
