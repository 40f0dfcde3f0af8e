package app.navbar

/** The button at the start of a top bar: a tap calls [onClick]; [contentDescription] is read out for it. */
class NavBarButton(val onClick: () -> Unit, val contentDescription: String? = null)
