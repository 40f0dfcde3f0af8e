package reader

/**
 * An entry of the reader's list; its [title] is what the entry's row shows and says.
 */
interface ReaderEntry {
    val title: String
}
