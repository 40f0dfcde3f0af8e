package components

/** True when this index is the last index of [list] (so the item there is the list's last). */
fun Int.isLastIndexIn(list: List<*>): Boolean = this == list.lastIndex
