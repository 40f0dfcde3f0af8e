package app.screens2

import app.setup2.ApplianceState

/**
 * The provisioning checks of the startup handler (app.events2.StartupEventHandler);
 * RobotScreens is the file facade of RobotScreens.kt.
 */
object RobotScreens3 {
    /** Whether provisioning has an active status: a setup stands at a step. */
    @JvmStatic
    fun hasActiveStatus(state: ApplianceState): Boolean = state.applianceState.setup.current() != null
}
