/*
 * Setup screen state for the debug prove-access step, with optional countdown, flags and appliance
 * name.
 */
package app.setup

data class DebugProveAccessState(
    val timeRemaining: Int?,
    val started: Boolean,
    val proveAccessState: Boolean,
    val applianceName: String?,
) : ApplianceSetupScreen() {
    override val type: SetupStep = SetupStep.DEBUG_PROVE_ACCESS
}
