package session

/** Holds the item (device) the session is on now; null when none. */
fun interface CurrentItemHolder {
    fun current(): Any?
}
