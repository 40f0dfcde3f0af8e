package toolbar

/**
 * The action button at the end of a screen's top bar: the drawable named [icon] (no button
 * without one) and what a click does ([onClick]).
 */
class MenuButton(val icon: String?, val onClick: () -> Unit)
