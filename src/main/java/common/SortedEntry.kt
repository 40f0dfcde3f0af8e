package common

/** A map entry, sorted by its key. */
typealias SortedEntry = Map.Entry<*, *>
