package app.appliance32

/**
 * The action of a snackbar about the robot [applianceId] was taken (app.ui7.ClickActionLambda
 * kind 21 sends it once the snackbar is closed); [onDone] runs when the robot's middleware has
 * handled it.
 */
data class SnackbarActionCommand(
    val applianceId: String,
    val onDone: () -> Unit,
) : ApplianceCommand()
