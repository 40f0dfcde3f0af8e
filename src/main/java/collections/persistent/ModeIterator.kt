/*
 * Puts one of three iterators behind a single `MutableIterator`, chosen by the constructor. Kind 0
 * iterates a persistent map builder's entries, kind 1 an array, and kind 2 an element container.
 * Every call is forwarded by `kind`. Only kind 0 supports `remove`; the other kinds throw
 * `UnsupportedOperationException`.
 */
package collections.persistent

import arrays.ArrayCursor
import builders.PersistentMapBuilder
import elements.Element
import elements.ElementContainer

class ModeIterator : MutableIterator<Any?> {
    override fun hasNext(): Boolean {
        return when (kind) {
            0 -> (delegate as PersistentMapMutableIterator).hasMore
            1 -> (delegate as ArrayCursor).hasNext()
            else -> delegate.hasNext()
        }
    }

    override fun next(): Any? {
        return when (kind) {
            // Each returned value is cast to `Map.Entry`; for kind 2 the cast is to `Element`.
            0 -> (delegate as PersistentMapMutableIterator).next() as Map.Entry<*, *>
            1 -> (delegate as ArrayCursor).next()
            else -> delegate.next() as Element
        }
    }

    override fun remove() {
        when (kind) {
            0 -> (delegate as PersistentMapMutableIterator).remove()
            1 -> throw UnsupportedOperationException()
            else -> throw UnsupportedOperationException("Operation is not supported for read-only collection")
        }
    }

    val kind: Int
    val delegate: Iterator<*>

    constructor(builder: PersistentMapBuilder) {
        kind = 0
        // Eight path slots give one level iterator for each trie depth from 0 to 7, which matches
        // the deepest level the base iterator descends to.
        val path = Array<TrieNodeBaseIterator>(8) { EntryPathIterator(this) }
        delegate = PersistentMapMutableIterator(builder, path)
    }
    constructor(container: ElementContainer) : this(2, container.elements.iterator())
    constructor(array: Array<Any?>) : this(1, array.iterator())

    private constructor(kind: Int, delegate: Iterator<*>) {
        this.kind = kind
        this.delegate = delegate
    }
}
