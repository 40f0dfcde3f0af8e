package app.description

/** A description block's text (null: the block shows nothing). */
data class DescriptionState(val description: String?)
