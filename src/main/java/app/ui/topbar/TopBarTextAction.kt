package app.ui.topbar

/** A text button at the end of a top bar: [text]; a tap calls [onClick]. */
class TopBarTextAction(val onClick: () -> Unit, val text: String)
