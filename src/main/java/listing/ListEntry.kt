package listing

/** An entry of a searchable list: the [title] it is sorted by and the [name] a search matches. */
class ListEntry(val title: String, val name: String = title)
