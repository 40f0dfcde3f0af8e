package app.ui.topbar

/** The navigation button of a top bar: [onClick] on a tap; [contentDescription] for accessibility. */
class NavigationIcon(val onClick: () -> Unit, val contentDescription: String? = null)

/** An action button of a top bar: its [icon] (a drawable id, or null for none) and [onClick]. */
class TopBarAction(val icon: Any?, val onClick: () -> Unit)
