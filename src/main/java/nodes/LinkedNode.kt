package nodes

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

/** A node of a circular linked list; a lone node is linked to itself. */
open class LinkedNode {
    @Volatile
    @JvmField
    var next: Any? = this

    /** The node after this one. */
    fun nextNode(): LinkedNode = next as LinkedNode

    companion object {
        /** The updater of [next]. */
        @JvmField
        val NEXT: AtomicReferenceFieldUpdater<LinkedNode, Any?> =
            AtomicReferenceFieldUpdater.newUpdater(LinkedNode::class.java, Any::class.java, "next")
    }
}
