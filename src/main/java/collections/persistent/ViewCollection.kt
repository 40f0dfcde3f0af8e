/*
 * Values collection over either a `PersistentMapBuilder` (kind 0) or a `MutableMapStore` (kind 1).
 * Size, `contains`, `clear` and iteration go straight to the backing map, so changes show through
 * in both directions. `add` is never supported, and kind 1 also refuses `addAll` and checks
 * mutability before removing. Kind 0 leaves `remove`, `removeAll` and `retainAll` to the
 * superclass, which works through the iterator.
 */
package collections.persistent

import builders.PersistentMapBuilder
import maps.MapStoreIterator
import maps.MutableMapStore

class ViewCollection : AbstractMutableCollection<Any?> {
    override fun add(element: Any?): Boolean {
        throw UnsupportedOperationException()
    }

    override fun contains(element: Any?): Boolean {
        when (kind) {
            0 -> return (backing as PersistentMapBuilder).containsValue(element)
            else -> return (backing as MutableMapStore).containsValue(element)
        }
    }

    override fun isEmpty(): Boolean {
        when (kind) {
            // Kind 0 falls back to the superclass, which tests `size`.
            1 -> return (backing as MutableMapStore).isEmpty()
            else -> return super.isEmpty()
        }
    }

    override val size: Int
        get() {
            when (kind) {
                0 -> return (backing as PersistentMapBuilder).entryCount
                else -> return (backing as MutableMapStore).length
            }
        }

    override fun iterator(): MutableIterator<Any?> {
        when (kind) {
            // Eight path slots, one per trie depth, as the trie iterators expect.
            0 -> return HolderAndIterator(
                backing as PersistentMapBuilder,
                Array<TrieNodeBaseIterator>(8) { PersistentMapPathNode(2) }
            )

            else -> {
                val store = backing as MutableMapStore
                return MapStoreIterator(store, 2)
            }
        }
    }

    override fun addAll(elements: Collection<Any?>): Boolean {
        when (kind) {
            1 -> {
                throw UnsupportedOperationException()
            }

            else -> return super.addAll(elements)
        }
    }

    override fun remove(element: Any?): Boolean {
        when (kind) {
            1 -> {
                val store = backing as MutableMapStore
                store.checkMutable()
                // Only the one position found is removed, so when several keys map to `element`, a
                // single call removes one entry.
                val position = store.indexOfValue(element)
                if (position < 0) {
                    return false
                } else {
                    store.removeAt(position)
                    return true
                }
            }

            else -> return super.remove(element)
        }
    }

    override fun removeAll(elements: Collection<Any?>): Boolean {
        when (kind) {
            1 -> {
                (backing as MutableMapStore).checkMutable()
                // The mutability check runs first, then the superclass removes matches through the
                // iterator.
                return super.removeAll(elements)
            }

            else -> return super.removeAll(elements)
        }
    }

    override fun retainAll(elements: Collection<Any?>): Boolean {
        when (kind) {
            1 -> {
                (backing as MutableMapStore).checkMutable()
                return super.retainAll(elements)
            }

            else -> return super.retainAll(elements)
        }
    }

    override fun clear() {
        when (kind) {
            // Clears every entry of the backing map, not just this view.
            0 -> (backing as PersistentMapBuilder).clear()
            else -> (backing as MutableMapStore).clear()
        }
    }

    val kind: Int
    val backing: Any

    constructor(builder: PersistentMapBuilder) : this(0, builder)
    constructor(backing: MutableMapStore) : this(1, backing)

    private constructor(kind: Int, backing: Any) {
        this.kind = kind
        this.backing = backing
    }
}
