package entry

/** An entry read out as a heading by its [title]. */
data class TitledEntry(val title: String)
