package app.collections

/** The list with every element that matches [predicate] replaced by [item]; the order is kept. */
fun <T> List<T>.replaceWhere(item: T, predicate: (T) -> Boolean): List<T> =
    map { if (predicate(it)) item else it }
