package history

/** A history entry being loaded, ordered by its [sortKey] (app/codec/SortComparator's last kind). */
interface HistoryContinuation {
    val sortKey: Long
}
