package listops

/** List steps of the compiled screens (Kotlin's collection functions in their called form). */
object ListOps {
    /** The first element of [list], or null when it is empty. */
    fun elementOrNull(list: List<*>): Any? = list.firstOrNull()

    /** The elements of [items] as a new list. */
    fun copyToList(items: Iterable<*>): List<Any?> = items.toList()

    /** The elements of [items] without repeats, in their order. */
    fun copyToSet(items: Iterable<*>): Set<Any?> = items.toSet()

    /** The elements of [first] followed by those of [second]. */
    fun combine(first: Iterable<*>, second: Iterable<*>): List<Any?> = first.toList() + second
}
