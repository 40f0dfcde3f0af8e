package app.account

/**
 * One map of a Pure i9 robot's maps list, as the maps list rows show it
 * (ScreenHelpers.showMapsContent): its [name] and whether it is the robot's active map ([isActive]).
 */
data class AccountAlertState(
    val name: String,
    val isActive: Boolean,
)
