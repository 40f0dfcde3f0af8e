package files

/** How files are sorted by the start of their names (app/codec/SortComparator kind 5). */
object FileSortConfig {
    /** The length of the name prefix compared (placeholder: a date prefix yyyy-MM-dd). */
    const val PREFIX_LENGTH: Int = 10
}
