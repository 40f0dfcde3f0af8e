package app.hob.category

/** A category of the hob's settings, with the text that describes it. */
data class HobSettingsCategory(val key: String, val description: String)
