package panelaction

/** An icon action of a panel's top bar: the drawable [icon], tapped to run [onClick]. */
class IconAction(val icon: Int, val onClick: () -> Unit)
