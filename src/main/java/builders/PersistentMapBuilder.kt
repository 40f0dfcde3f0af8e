/*
 * Gives a mutable map over a persistent hash trie. Each read and write passes TrieNode the key's
 * hash (0 for null) and depth 0. Each write then updates root, entryCount and modCount from the
 * TrieNode.Change that the node fills in. The entry set and each entry's setValue go back through
 * put and remove, so changes made through these views are counted in the same way.
 */
package builders

import collections.persistent.PersistentMapMutableIterator
import collections.persistent.TrieNode
import collections.persistent.TrieNodeBaseIterator

/**
 * A map kept in a hash trie ([root], TrieNode): each change replaces the nodes along the key's path,
 * and [modCount] counts the changes so that its iterators (PersistentMapMutableIterator) notice the
 * ones made around them.
 */
class PersistentMapBuilder : AbstractMutableMap<Any?, Any?>() {
    /**
     * Starts as TrieNode.EMPTY and is replaced only when put or remove returns a different node,
     * or by clear.
     */
    var root: TrieNode = TrieNode.EMPTY

    /**
     * Goes up on a changed root or on clearing a non-empty map, but not when a put leaves the root
     * node as it was.
     */
    var modCount: Int = 0

    /** The number of keys. */
    var entryCount: Int = 0
        private set

    override val size: Int
        get() = entryCount

    override fun get(key: Any?): Any? = root.get(key.hashOf(), key, 0)

    override fun containsKey(key: Any?): Boolean = root.containsKey(key.hashOf(), key, 0)

    override fun put(key: Any?, value: Any?): Any? {
        // The old value is looked up before the write, so a new key returns null, and so does a
        // key that was stored with null.
        val old = get(key)
        val change = TrieNode.Change()
        val updated = root.put(key.hashOf(), key, value, 0, change)
        if (updated !== root) {
            root = updated
            modCount++
        }
        // Only a new key adds to the count; replacing a value leaves entryCount as it is, even
        // when the root changed.
        if (change.added) entryCount++
        return old
    }

    override fun remove(key: Any?): Any? {
        val change = TrieNode.Change()
        // A null result, meaning the trie emptied, becomes TrieNode.EMPTY; the root, the count and
        // modCount change only if the node reports a removal.
        val updated = root.remove(key.hashOf(), key, 0, change) ?: TrieNode.EMPTY
        if (change.removed) {
            root = updated
            entryCount--
            modCount++
        }
        return change.oldValue
    }

    override fun clear() {
        // Clearing an already empty map returns early, so modCount is left as it is.
        if (entryCount == 0) return
        root = TrieNode.EMPTY
        entryCount = 0
        modCount++
    }

    override val entries: MutableSet<MutableMap.MutableEntry<Any?, Any?>>
        get() = Entries(this)

    /** The builder's pairs, walked (and removed) through a PersistentMapMutableIterator. */
    private class Entries(val builder: PersistentMapBuilder) : AbstractMutableSet<MutableMap.MutableEntry<Any?, Any?>>() {
        override val size: Int
            get() = builder.entryCount

        override fun add(element: MutableMap.MutableEntry<Any?, Any?>): Boolean {
            // Returns true unless the key already held an equal value; either way the pair is
            // written through the builder. For example, adding a=1 when a=1 is already there
            // returns false.
            val had = builder.containsKey(element.key) && builder[element.key] == element.value
            builder[element.key] = element.value
            return !had
        }

        override fun iterator(): MutableIterator<MutableMap.MutableEntry<Any?, Any?>> {
            // The walk gets eight fresh TrieNodeBaseIterator slots, and each pair it yields is
            // wrapped again as an Entry, so setValue writes into the builder.
            val walk = PersistentMapMutableIterator(builder, Array(8) { TrieNodeBaseIterator() })
            return object : MutableIterator<MutableMap.MutableEntry<Any?, Any?>> {
                override fun hasNext(): Boolean = walk.hasNext()

                override fun next(): MutableMap.MutableEntry<Any?, Any?> {
                    val entry = walk.next() as Map.Entry<*, *>
                    return Entry(builder, entry.key, entry.value)
                }

                override fun remove() = walk.remove()
            }
        }
    }

    /** A pair of the builder; setting its value puts it into the builder. */
    private class Entry(val builder: PersistentMapBuilder, override val key: Any?, override var value: Any?) :
        MutableMap.MutableEntry<Any?, Any?> {
        /**
         * Updates this entry's copy, then puts the value into the builder, which raises modCount
         * if the root changes.
         */
        override fun setValue(newValue: Any?): Any? {
            val old = value
            value = newValue
            builder[key] = newValue
            return old
        }

        override fun equals(other: Any?): Boolean =
            other is Map.Entry<*, *> && other.key == key && other.value == value

        /**
         * Key hash xor value hash, with 0 for null, as the Map.Entry contract requires, so equal
         * entries from any map hash alike.
         */
        override fun hashCode(): Int = (key?.hashCode() ?: 0) xor (value?.hashCode() ?: 0)

        override fun toString(): String = "$key=$value"
    }

    private companion object {
        /**
         * A null key hashes to 0, so it sits in the trie like any key whose hash code is 0.
         */
        fun Any?.hashOf(): Int = this?.hashCode() ?: 0
    }
}
