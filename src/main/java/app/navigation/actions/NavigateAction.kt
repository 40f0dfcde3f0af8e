package app.navigation.actions

import app.navigation.ScreenNavigator

/** Leaves the screen through [navigator] when [enabled] (kind 1: the settings' account section). */
class NavigateAction(
    private val enabled: Boolean,
    private val navigator: ScreenNavigator,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        if (enabled) navigator.navigateBack()
    }
}
