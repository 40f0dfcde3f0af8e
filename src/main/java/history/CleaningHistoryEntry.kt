package history

/** One entry of a robot's cleaning history, by its [id]. */
interface CleaningHistoryEntry {
    val id: String
}
