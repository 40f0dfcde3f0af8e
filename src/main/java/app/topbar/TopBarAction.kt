package app.topbar

/** The action at the end of a screen's top bar: none, or an add button that calls [Add.onClick]. */
sealed class TopBarAction {
    /** No action. */
    object None : TopBarAction()

    /** An add button. */
    class Add(val onClick: () -> Unit) : TopBarAction()
}
