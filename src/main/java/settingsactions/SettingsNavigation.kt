package settingsactions

import cleaning.CleaningController
import navigation.NavRouter

/** The tasks screen's settings button (kind 25): hands the robot's controller to the navigation callback. */
class SettingsNavigation(
    private val onNavigate: Function1<*, *>,
    private val router: NavRouter,
    private val controller: CleaningController,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        @Suppress("UNCHECKED_CAST")
        (onNavigate as (Any?) -> Any?).invoke(controller)
    }
}
