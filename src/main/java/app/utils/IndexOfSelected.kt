package app.utils

/** The index of [selected] in these values; 0 where it is null or not among them. */
fun List<Int>.indexOfSelected(selected: Int?): Int = indexOf(selected).coerceAtLeast(0)
