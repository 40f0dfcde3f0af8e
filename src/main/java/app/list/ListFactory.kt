package app.list

/** Builds read-only lists. */
object ListFactory {
    fun <T> of(vararg items: T): List<T> = items.toList()
}
