package app.ui.list

/**
 * The switch of a setting tile, as the purifier's tiles build it: on when [favorited]; held (it
 * cannot be flipped) when [actionsEnabled] is set, which the tiles pass when the setting's
 * interaction state is not Enabled; [menuConfig] is the tile's menu, null for none; a flip runs
 * [onToggle] with the new state.
 */
data class ScaffoldParams(
    val favorited: Boolean,
    val actionsEnabled: Boolean,
    val menuConfig: Any?,
    val onToggle: (Boolean) -> Unit,
)
