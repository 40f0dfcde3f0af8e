package app.rowcontent

/**
 * The value a list row shows as plain text (a setting's current choice, a row's label), as the
 * rows of settings and appliance screens take it.
 */
data class TextValue(val text: String)
