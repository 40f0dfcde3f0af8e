package readerlist

/** A row of the reader's list, read out by its [description]. */
data class ReaderRow(val description: String)
