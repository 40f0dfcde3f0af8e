package app.util

/** Builds lists for the DI modules. */
object ListUtils {
    /** The elements of [items] as a list, in order. */
    @JvmStatic
    fun <T> of(items: Array<T>): List<T> = items.toList()
}
