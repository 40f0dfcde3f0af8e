package app.navigation

/**
 * A panel's top-bar action in the shape the dish program assistant builds it:
 * ActionHandler2(action, icon, contentDescription, kind). A tap calls [action].
 */
class ActionHandler2(
    val action: Function0<*>,
    val icon: Any? = null,
    val contentDescription: String? = null,
    val kind: Int = 0,
)
