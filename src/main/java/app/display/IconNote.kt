package app.display

/** A note under a care screen's section: its [icon] (a drawable name, empty for none) and its [text]. */
data class IconNote(val icon: String, val text: String)
