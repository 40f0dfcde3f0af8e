package app.extensions

/** True when the collection is there and holds at least one element. */
fun <T> Collection<T>?.isNotNullOrEmpty(): Boolean = this != null && this.isNotEmpty()

/** Adds [element] to the list unless it is null. */
fun <T> MutableList<T>.addIfNotNull(element: T?) {
    if (element != null) add(element)
}
