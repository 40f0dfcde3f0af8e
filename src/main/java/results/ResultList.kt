package results

/** The items a session loaded, as the screen shows them. */
data class ResultList(val items: List<*>)
