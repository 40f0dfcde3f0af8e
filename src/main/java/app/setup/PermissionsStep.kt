package app.setup

/**
 * The setup screen that asks for every permission the setup needs at once (Bluetooth, location,
 * nearby devices); the screen builds the list of permissions from the device.
 */
object PermissionsStep : ApplianceState() {
    override val type: SetupStep = SetupStep.ALL_PERMISSIONS

    /** Whether the step was reached from guest mode; this step keeps no such flag, so false. */
    fun permissions(): Boolean = false
}
