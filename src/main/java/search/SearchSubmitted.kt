package search

/** A search was submitted: its term, whether a name must be entered and whether inspiration is shown. */
data class SearchSubmitted(val searchTerm: String, val needNameInput: Boolean, val showInspiration: Boolean)
