package collections.persistent

import common.HashBits

/**
 * A node of the hash trie that backs builders.PersistentMapBuilder (and that its iterators walk,
 * PersistentMapBaseIterator): [buffer] holds the node's key-value pairs first (one pair for each
 * bit of [dataMap], in bit order) and its child nodes after them (one for each bit of [nodeMap],
 * the lowest bit last). Each level takes 5 bits of the key's hash; past 30 bits (depth 7) a node
 * holds colliding keys as plain key-value pairs, with both maps 0. Nodes are not changed once
 * built: each change gives new nodes along the key's path.
 */
class TrieNode(val dataMap: Int, val nodeMap: Int, val buffer: Array<Any?>) {

    /** Whether the slot [positionMask] (a single bit) holds a key-value pair here. */
    fun hasEntryAt(positionMask: Int): Boolean = dataMap and positionMask != 0

    /** Whether the slot [positionMask] holds a child node here. */
    fun hasNodeAt(positionMask: Int): Boolean = nodeMap and positionMask != 0

    /** The buffer index of the key of the pair in slot [positionMask]. */
    fun entryKeyIndex(positionMask: Int): Int = 2 * Integer.bitCount(dataMap and (positionMask - 1))

    /** The buffer index of the child node in slot [positionMask]. */
    fun nodeIndex(positionMask: Int): Int = buffer.size - 1 - Integer.bitCount(nodeMap and (positionMask - 1))

    fun nodeAtIndex(nodeIndex: Int): TrieNode = buffer[nodeIndex] as TrieNode

    /** The value of [key] (with hash [keyHash]) below this node at [shift]; null where it has none. */
    fun get(keyHash: Int, key: Any?, shift: Int): Any? {
        if (shift > MAX_SHIFT) {
            var i = 0
            while (i < buffer.size) {
                if (buffer[i] == key) return buffer[i + 1]
                i += 2
            }
            return null
        }
        val mask = 1 shl HashBits.segment(keyHash, shift)
        if (hasEntryAt(mask)) {
            val k = entryKeyIndex(mask)
            return if (buffer[k] == key) buffer[k + 1] else null
        }
        if (hasNodeAt(mask)) return nodeAtIndex(nodeIndex(mask)).get(keyHash, key, shift + LEVEL_BITS)
        return null
    }

    /** Whether [key] is below this node. */
    fun containsKey(keyHash: Int, key: Any?, shift: Int): Boolean {
        if (shift > MAX_SHIFT) {
            var i = 0
            while (i < buffer.size) {
                if (buffer[i] == key) return true
                i += 2
            }
            return false
        }
        val mask = 1 shl HashBits.segment(keyHash, shift)
        if (hasEntryAt(mask)) return buffer[entryKeyIndex(mask)] == key
        if (hasNodeAt(mask)) return nodeAtIndex(nodeIndex(mask)).containsKey(keyHash, key, shift + LEVEL_BITS)
        return false
    }

    /** This node with [key] set to [value]; [result] tells whether a new key was added. */
    fun put(keyHash: Int, key: Any?, value: Any?, shift: Int, result: Change): TrieNode {
        if (shift > MAX_SHIFT) {
            var i = 0
            while (i < buffer.size) {
                if (buffer[i] == key) {
                    if (buffer[i + 1] === value) return this
                    val copy = buffer.copyOf()
                    copy[i + 1] = value
                    return TrieNode(0, 0, copy)
                }
                i += 2
            }
            result.added = true
            val copy = buffer.copyOf(buffer.size + 2)
            copy[buffer.size] = key
            copy[buffer.size + 1] = value
            return TrieNode(0, 0, copy)
        }
        val mask = 1 shl HashBits.segment(keyHash, shift)
        if (hasEntryAt(mask)) {
            val k = entryKeyIndex(mask)
            val existing = buffer[k]
            if (existing == key) {
                if (buffer[k + 1] === value) return this
                val copy = buffer.copyOf()
                copy[k + 1] = value
                return TrieNode(dataMap, nodeMap, copy)
            }
            // Two keys in one slot: the pair moves down into a new child with both keys.
            result.added = true
            val child = makeNode(existing.hashCode0(), existing, buffer[k + 1], keyHash, key, value, shift + LEVEL_BITS)
            return moveEntryToNode(mask, k, child)
        }
        if (hasNodeAt(mask)) {
            val n = nodeIndex(mask)
            val child = nodeAtIndex(n)
            val updated = child.put(keyHash, key, value, shift + LEVEL_BITS, result)
            if (updated === child) return this
            val copy = buffer.copyOf()
            copy[n] = updated
            return TrieNode(dataMap, nodeMap, copy)
        }
        result.added = true
        val k = entryKeyIndex(mask)
        val copy = arrayOfNulls<Any?>(buffer.size + 2)
        System.arraycopy(buffer, 0, copy, 0, k)
        copy[k] = key
        copy[k + 1] = value
        System.arraycopy(buffer, k, copy, k + 2, buffer.size - k)
        return TrieNode(dataMap or mask, nodeMap, copy)
    }

    /** This node without [key]; null where it is left empty; [result] tells whether a key was removed. */
    fun remove(keyHash: Int, key: Any?, shift: Int, result: Change): TrieNode? {
        if (shift > MAX_SHIFT) {
            var i = 0
            while (i < buffer.size) {
                if (buffer[i] == key) {
                    result.removed = true
                    result.oldValue = buffer[i + 1]
                    if (buffer.size == 2) return null
                    val copy = arrayOfNulls<Any?>(buffer.size - 2)
                    System.arraycopy(buffer, 0, copy, 0, i)
                    System.arraycopy(buffer, i + 2, copy, i, buffer.size - i - 2)
                    return TrieNode(0, 0, copy)
                }
                i += 2
            }
            return this
        }
        val mask = 1 shl HashBits.segment(keyHash, shift)
        if (hasEntryAt(mask)) {
            val k = entryKeyIndex(mask)
            if (buffer[k] != key) return this
            result.removed = true
            result.oldValue = buffer[k + 1]
            if (buffer.size == 2) return null
            val copy = arrayOfNulls<Any?>(buffer.size - 2)
            System.arraycopy(buffer, 0, copy, 0, k)
            System.arraycopy(buffer, k + 2, copy, k, buffer.size - k - 2)
            return TrieNode(dataMap xor mask, nodeMap, copy)
        }
        if (hasNodeAt(mask)) {
            val n = nodeIndex(mask)
            val child = nodeAtIndex(n)
            val updated = child.remove(keyHash, key, shift + LEVEL_BITS, result)
            if (updated === child) return this
            if (updated == null) {
                if (buffer.size == 1) return null
                val copy = arrayOfNulls<Any?>(buffer.size - 1)
                System.arraycopy(buffer, 0, copy, 0, n)
                System.arraycopy(buffer, n + 1, copy, n, buffer.size - n - 1)
                return TrieNode(dataMap, nodeMap xor mask, copy)
            }
            val copy = buffer.copyOf()
            copy[n] = updated
            return TrieNode(dataMap, nodeMap, copy)
        }
        return this
    }

    /** The number of key-value pairs below this node. */
    fun size(): Int {
        var count = Integer.bitCount(dataMap)
        if (dataMap == 0 && nodeMap == 0) return buffer.size / 2
        var i = 2 * Integer.bitCount(dataMap)
        while (i < buffer.size) {
            count += (buffer[i] as TrieNode).size()
            i++
        }
        return count
    }

    private fun moveEntryToNode(mask: Int, keyIndex: Int, child: TrieNode): TrieNode {
        // The pair leaves the data part, and the child joins the node part at its slot.
        val dataEnd = 2 * Integer.bitCount(dataMap)
        val copy = arrayOfNulls<Any?>(buffer.size - 1)
        System.arraycopy(buffer, 0, copy, 0, keyIndex)
        System.arraycopy(buffer, keyIndex + 2, copy, keyIndex, dataEnd - keyIndex - 2)
        // The children in slot order (lowest bit first; the buffer keeps the lowest bit last).
        val children = ArrayList<Any?>()
        for (i in (buffer.size - 1) downTo dataEnd) children.add(buffer[i])
        children.add(Integer.bitCount(nodeMap and (mask - 1)), child)
        for (i in children.indices) copy[copy.size - 1 - i] = children[i]
        return TrieNode(dataMap xor mask, nodeMap or mask, copy)
    }

    /** The result of a change: whether a key was added or removed, and the removed value. */
    class Change {
        var added = false
        var removed = false
        var oldValue: Any? = null
    }

    companion object {
        const val LEVEL_BITS = 5
        const val MAX_SHIFT = 30

        /** The node of an empty map. */
        @JvmField
        val EMPTY = TrieNode(0, 0, emptyArray())

        private fun Any?.hashCode0(): Int = this?.hashCode() ?: 0

        /** A node at [shift] that holds the two keys. */
        private fun makeNode(hash1: Int, key1: Any?, value1: Any?, hash2: Int, key2: Any?, value2: Any?, shift: Int): TrieNode {
            if (shift > MAX_SHIFT) return TrieNode(0, 0, arrayOf(key1, value1, key2, value2))
            val seg1 = HashBits.segment(hash1, shift)
            val seg2 = HashBits.segment(hash2, shift)
            if (seg1 != seg2) {
                val buffer = if (seg1 < seg2) arrayOf(key1, value1, key2, value2) else arrayOf(key2, value2, key1, value1)
                return TrieNode((1 shl seg1) or (1 shl seg2), 0, buffer)
            }
            val child = makeNode(hash1, key1, value1, hash2, key2, value2, shift + LEVEL_BITS)
            return TrieNode(0, 1 shl seg1, arrayOf(child))
        }
    }
}
