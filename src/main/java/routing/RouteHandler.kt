package routing

/** Opens the screen that a screen's item leads to ([target]: a route or the item itself). */
fun interface RouteHandler {
    fun route(target: Any?)
}
