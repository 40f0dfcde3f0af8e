package shapedebug

/** One entry of the shape debug list: the component's [name] as shown, and the [route] it opens. */
data class ShapeDebugItem(val name: String, val route: String)
