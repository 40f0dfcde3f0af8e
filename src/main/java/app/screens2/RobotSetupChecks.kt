package app.screens2

import app.provisioning.checks.isAlljyonProvisioning as isAlljyonSetup
import app.setup2.ApplianceState
import app.provisioning.isLegacyWellbeing as isLegacyWellbeingSetup

/**
 * The setup-state checks of RobotScreens2.kt in the form their Kotlin callers use,
 * `RobotScreens2.isOnePointZeroProvisioning(state)` (they import this object as RobotScreens2;
 * the file facade RobotScreens2 keeps the composables its Java callers call). Each hands on to the
 * check of the same name in app.provisioning where the tree has one, else to the extension of
 * RobotScreens2.kt that asks the same of the setup state.
 */
object RobotSetupChecks {
    /** Whether the appliance is provisioned with the 1.0 provisioning spec. */
    @JvmStatic
    fun isOnePointZeroProvisioning(state: ApplianceState): Boolean = state.isOnePointZeroProvisioning()

    /** Whether the appliance is provisioned over AllJoyn. */
    @JvmStatic
    fun isAlljyonProvisioning(setupState: ApplianceState): Boolean = setupState.isAlljyonSetup()

    /** Whether the setup takes the legacy wellbeing flow. */
    @JvmStatic
    fun isLegacyWellbeing(state: ApplianceState): Boolean = isLegacyWellbeingSetup(state)
}
