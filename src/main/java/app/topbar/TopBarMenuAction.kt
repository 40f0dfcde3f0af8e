package app.topbar

/** The meatball menu button of a screen's top bar: shown when [visible]; [onClick] opens the menu. */
class TopBarMenuAction(val visible: Boolean, val onClick: () -> Unit, val contentDescription: String?)
