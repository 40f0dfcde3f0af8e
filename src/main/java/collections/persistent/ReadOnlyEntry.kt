/*
 * Read-only map entry that follows the `Map.Entry` rules. It equals any entry with an equal key
 * and value. Its hash is the key's hash xor the value's hash, with null counted as 0. Its text is
 * `key=value`.
 */
package collections.persistent

open class ReadOnlyEntry(final override val key: Any?, val entryValue: Any?) : Map.Entry<Any?, Any?> {
    override val value: Any?
        get() = entryValue

    final override fun equals(other: Any?): Boolean {
        val entry = other as? Map.Entry<*, *>
        return entry != null && entry.key == key && entry.value == value
    }

    final override fun hashCode(): Int {
        val k = key
        val i = k?.hashCode() ?: 0
        val v = value
        return i xor (v?.hashCode() ?: 0)
    }

    final override fun toString(): String {
        return "$key=$value"
    }
}
