package app.screens2

import java.util.Collections

/** A read-only view of this list: the caller that gets it cannot add to it or change it. */
fun <T> List<T>.unmodifiable(): List<T> = Collections.unmodifiableList(this)
