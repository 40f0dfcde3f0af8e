package app.topbar

import topbar.ActionHandler

/** The close button of a screen's top bar: a tap calls [onClick]. */
fun closeButton(onClick: () -> Unit): ActionHandler = ActionHandler(onClick, "TopNavBar close button")
