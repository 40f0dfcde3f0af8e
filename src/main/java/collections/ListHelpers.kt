package collections

object ListHelpers {
    /** The last element of [list]; fails on an empty list. */
    fun lastElement(list: List<*>): Any? = list.last()
}
