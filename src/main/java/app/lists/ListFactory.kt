package app.lists

/** Builds the lists that the dependency modules register. */
object ListFactory {
    /** A list holding only [item]. */
    @JvmStatic
    fun <T> create(item: T): List<T> = listOf(item)
}
