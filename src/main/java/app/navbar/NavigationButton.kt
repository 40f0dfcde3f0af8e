package app.navbar

/** The back button of a panel's top bar: it runs [onClick] and is read out as [contentDescription]. */
class NavigationButton(val onClick: () -> Unit, val contentDescription: String?)
