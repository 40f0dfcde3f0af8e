package collections.persistent

/**
 * One level of a walk over a TrieNode (PersistentMapBaseIterator keeps one per depth): the node's
 * [buffer], the size of its key-value part ([dataSize]) and the [index] of the next key. [next]
 * gives the pair at [index] as a map entry and moves on to the next pair.
 */
open class TrieNodeBaseIterator : Iterator<Any?> {
    var buffer: Array<Any?> = TrieNode.EMPTY.buffer
    var dataSize: Int = 0
    var index: Int = 0

    /** Points this level at [buffer], whose first [dataSize] slots are pairs, from [index] on. */
    fun reset(buffer: Array<Any?>, dataSize: Int, index: Int) {
        this.buffer = buffer
        this.dataSize = dataSize
        this.index = index
    }

    override fun hasNext(): Boolean = index < dataSize

    override fun next(): Any? {
        val entry = ReadOnlyEntry(buffer[index], buffer[index + 1])
        index += 2
        return entry
    }
}
