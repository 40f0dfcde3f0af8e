package toolbar

/**
 * The action button at the end of a screen's top bar: the drawable named [icon] (no button
 * without one), what a click does ([onClick]) and its [contentDescription] (the app's top bars
 * call their meatball menu button "TopNavBar meatball button").
 */
class MenuButton(val icon: String?, val onClick: () -> Unit, val contentDescription: String? = "TopNavBar meatball button")
