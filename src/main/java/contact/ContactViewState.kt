package contact

/** The contact screen's state: its entry's title and whether it loads. */
data class ContactViewState(val title: String = "", val isLoading: Boolean = false)
