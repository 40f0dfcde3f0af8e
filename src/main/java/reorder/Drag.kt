package reorder

/** The drag state of a reorderable list (the reorderable library's list state), under the name the zone rows give it. */
typealias Drag = org.burnoutcrew.reorderable.ReorderableLazyListState
