package layoutref

/** A vertical anchor of a constrained layout: the [id] of the element it belongs to and its side ([index], -2 start ... 1 right). */
data class AnchorRef(val id: Any, val index: Int)
