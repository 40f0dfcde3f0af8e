package history

/** An entry of a history list (handed to the list's callback when tapped). */
class HistoryEntry(val id: String)
