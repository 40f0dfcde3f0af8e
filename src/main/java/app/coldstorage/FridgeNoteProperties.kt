package app.coldstorage

/** The properties of a fridge note task: its [title]. */
data class FridgeNoteProperties(val title: String)
