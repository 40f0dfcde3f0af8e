package app.setup

/**
 * The setup screen that lists the permissions the setup needs, each with whether it is granted.
 */
data class PermissionsScreen(
    val permissions: List<PermissionListItem>,
) : ApplianceSetupScreen() {

    override fun stateIdentifier(): SetupStep = SetupStep.ALL_PERMISSIONS
}
