/*
 * Adds `remove` and a check for outside changes to the trie iterator over a
 * `PersistentMapBuilder`. `next` records the key it returns. `remove` deletes that key from the
 * builder; if entries remain, it rebuilds `path` from the new root down to the key that was due
 * next, since removal can reshape the trie. `modCount` is resynced after the iterator's own
 * removals, so only other changes raise `ConcurrentModificationException`.
 */
package collections.persistent

import builders.PersistentMapBuilder
import common.HashBits

import java.util.ConcurrentModificationException
import java.util.NoSuchElementException

open class PersistentMapMutableIterator(val backing: PersistentMapBuilder, path: Array<TrieNodeBaseIterator>) :
    PersistentMapBaseIterator(backing.root, path) {
    /**
     * Snapshot of the builder's count, compared on every `next`.
     */
    var modCount: Int = backing.modCount

    var hasLast: Boolean = false

    var lastKey: Any? = null

    final override fun next(): Any? {
        if (backing.modCount != modCount) {
            throw ConcurrentModificationException()
        }
        if (hasNext().not()) {
            throw NoSuchElementException()
        }
        val current = path.get(index)
        // The key is read at the current slot before `super.next` moves the path on.
        lastKey = current.buffer.get(current.index)
        hasLast = true
        return super.next()
    }

    final override fun remove() {
        // `remove` without a preceding `next`, or twice in a row, throws.
        if (!hasLast) {
            throw IllegalStateException()
        }
        val more = hasMore
        val builder = backing
        if (more) {
            if (!more) {
                throw NoSuchElementException()
            }
            val current = path.get(index)
            // The key of the entry due next is taken before removal, so the walk can resume at it.
            val key = current.buffer.get(current.index)
            val removedKey = lastKey
            (builder as MutableMap<Any?, Any?>).remove(removedKey)
            // A null key is sought with hash 0.
            seekKey(key?.hashCode() ?: 0, builder.root, key, 0)
        } else {
            val removedKey = lastKey
            (builder as MutableMap<Any?, Any?>).remove(removedKey)
        }
        lastKey = null
        hasLast = false
        modCount = builder.modCount
    }

    // Rebuilds the path down to the given key after the map was modified.
    fun seekKey(keyHash: Int, node: TrieNode, key: Any?, depth: Int) {
        // Each level consumes five hash bits, so depth 7 gives a shift of 35. That is past the 30
        // limit, and the node there is scanned linearly.
        val shift = depth * 5
        val iterators = path
        if (shift > 30) {
            val current = iterators[depth]
            val nodeBuffer = node.buffer
            current.reset(nodeBuffer, nodeBuffer.size, 0)
            while (true) {
                val candidate = iterators[depth]
                // The scan compares keys two slots apart from slot 0 until it meets the sought
                // key.
                if (candidate.buffer[candidate.index] == key) {
                    break
                }
                val levelIterator = iterators[depth]
                levelIterator.index += 2
            }
            this.index = depth
            return
        }
        // The bit is chosen from this depth's five-bit hash segment; for example, segment value 3
        // gives bit 8.
        val bit = 1 shl HashBits.segment(keyHash, depth * 5)
        if (node.hasEntryAt(bit)) {
            val keyIndex = node.entryKeyIndex(bit)
            // The key is stored inline in this node, so this level is positioned on it and the
            // descent stops.
            iterators[depth].reset(node.buffer, Integer.bitCount(node.dataMap) * 2, keyIndex)
            this.index = depth
            return
        }
        val nodeIndex = node.nodeIndex(bit)
        val child = node.nodeAtIndex(nodeIndex)
        // Otherwise this level points at the child slot, and the search continues one level
        // deeper.
        iterators[depth].reset(node.buffer, Integer.bitCount(node.dataMap) * 2, nodeIndex)
        seekKey(keyHash, child, key, depth + 1)
    }
}
