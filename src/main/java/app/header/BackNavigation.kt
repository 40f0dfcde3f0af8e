package app.header

import app.toolbar.NavigationAction

/**
 * A back arrow in a panel's header: the arrow (read out as [contentDescription]) and, where the
 * panel is given no back callback of its own, the system back both call [onBack].
 */
class BackNavigation(
    val onBack: () -> Unit,
    val contentDescription: String? = null,
) : NavigationAction
