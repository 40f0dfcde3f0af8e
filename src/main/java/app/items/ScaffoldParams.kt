package app.items

/**
 * The switch at the end of a setting tile drawn in compiled form (app.ui10's renderTile with a
 * composer): whether it is on, whether the tile is disabled, and what a change of the switch
 * runs, with the switch's new value.
 */
data class ScaffoldParams(
    val isChecked: Boolean,
    val isDisabled: Boolean,
    val onActionSelected: (Boolean) -> Unit,
)
