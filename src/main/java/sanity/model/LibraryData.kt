package sanity.model

/** An entry of the food library (from the content service): its [title] and the name of its image ([imageName]). */
data class LibraryData(val title: String, val imageName: String)
