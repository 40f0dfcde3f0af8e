package topbar

/**
 * The navigation icon of a screen's top bar: a back arrow or, when [kind] is 1, a close icon; a
 * tap calls [onClick]; [contentDescription] is read out for it.
 */
class NavigationIcon(val kind: Int, val onClick: () -> Unit, val contentDescription: String? = null)
