/*
 * Walks a hash trie depth-first with a stack of per-level iterators in `path`, where `index` is
 * the level currently on an entry. Each level spans a node buffer whose first
 * `bitCount(dataMap)*2` slots hold key/value pairs and whose later slots hold child nodes. `next`
 * takes the entry at the current level and then calls `advance`. `hasMore` turns false once every
 * level is exhausted.
 */
package collections.persistent

import java.util.NoSuchElementException

abstract class PersistentMapBaseIterator(root: TrieNode, path: Array<TrieNodeBaseIterator>) : MutableIterator<Any?> {
    var index: Int = 0
    var hasMore: Boolean = true
    val path: Array<TrieNodeBaseIterator> = path

    init {
        // For example, a root whose `dataMap` has 3 bits set gets a data size of 6, so slots 0 to
        // 5 are entries and later slots are children.
        path[0].reset(root.buffer, Integer.bitCount(root.dataMap) * 2, 0)
        index = 0
        // Moves to the first entry at construction, so `hasMore` is already correct before the
        // first `next`.
        advance()
    }

    // Climbs back up the path until a level with remaining entries is found.
    fun advance() {
        // The walk starts at the level of the last returned entry and returns at once if that
        // level still has entries.
        var level = index
        val iterators = path
        val current = iterators[level]
        if (current.index < current.dataSize) {
            return
        }
        while (-1 < level) {
            var found = findLeaf(level)
            if (found == -1) {
                val levelIterator = iterators[level]
                var position = levelIterator.index
                val buffer = levelIterator.buffer
                // A -1 while the position is still inside the buffer means the child there gave no
                // entry. The level moves to the next slot and tries once more.
                if (position < buffer.size) {
                    position++
                    levelIterator.index = position
                    found = findLeaf(level)
                }
            }
            if (found != -1) {
                index = found
                return
            }
            if (level > 0) {
                // The parent steps past the child whose subtree is now used up.
                val parent = iterators[level - 1]
                val position = parent.index
                parent.index = position + 1
            }
            // The exhausted level is emptied so later scans find nothing left there.
            iterators[level].reset(TrieNode.EMPTY.buffer, 0, 0)
            level--
        }
        hasMore = false
    }

    // Descends into child nodes until a level holding entries is reached; -1 if none.
    fun findLeaf(i: Int): Int {
        val iterators = path
        val current = iterators[i]
        val position = current.index
        if (position < current.dataSize) {
            return i
        }
        val buffer = current.buffer
        if (position < buffer.size) {
            val node = buffer[position] as TrieNode
            // The node at depth 7 is read as entries only: its whole buffer counts as data, so the
            // walk goes no deeper.
            if (i == 6) {
                val next = iterators[i + 1]
                val nodeBuffer = node.buffer
                next.reset(nodeBuffer, nodeBuffer.size, 0)
            } else {
                iterators[i + 1].reset(node.buffer, Integer.bitCount(node.dataMap) * 2, 0)
            }
            return findLeaf(i + 1)
        }
        return -1
    }

    final override fun hasNext(): Boolean {
        return hasMore
    }

    override fun next(): Any? {
        if (hasMore.not()) {
            throw NoSuchElementException()
        }
        // The level iterator returns its entry, then `advance` finds the next one before the entry
        // is handed back.
        val entry = path.get(index).next()
        advance()
        return entry
    }

    override fun remove() {
        throw UnsupportedOperationException("Operation is not supported for read-only collection")
    }
}
