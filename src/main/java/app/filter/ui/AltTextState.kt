package app.filter.ui

/** Whether the filter screen shows its alternative text ([hasAltText]), and the error text it shows then ([errorMessage]). */
data class AltTextState(val hasAltText: Boolean = false, val errorMessage: String = "")
