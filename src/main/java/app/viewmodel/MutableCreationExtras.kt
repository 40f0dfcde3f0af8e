package app.viewmodel

import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Copies every entry of the given extras into this instance, so later writes never touch the
 * source map.
 */
internal class MutableCreationExtras(
    initialExtras: CreationExtras = Empty
) : CreationExtras() {
    /**
     * Runs once at construction; with the default Empty nothing is copied.
     */
    init { map.putAll(initialExtras.map) }

    /** The value stored under [key], or null when none is. */
    @Suppress("UNCHECKED_CAST")
    override fun <T> get(key: Key<T>): T? = map[key] as T?
}
