package navbar

/** The close action of a screen's top bar: a tap calls [onClick]. */
class CloseNavigation(val onClick: () -> Unit)
