package aE

/** How a cancelled drag animates back, under the name the compiled reorder state gives it: the library's spring. */
typealias w_2 = org.burnoutcrew.reorderable.SpringDragCancelledAnimation
