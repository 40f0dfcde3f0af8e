package shapes

/** Seen only as a type (casts, parameters, type checks) in ActionHandler.kt; it declares nothing of its own. */
class ShapeViewState
