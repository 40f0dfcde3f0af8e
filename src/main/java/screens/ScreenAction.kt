package screens

/** An action of a screen: the [handler] it runs and the [argument] it runs it with. */
class ScreenAction(val handler: (Any?) -> Unit, val argument: Any?)
