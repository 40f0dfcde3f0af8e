package ui.layout

/**
 * The switch at the end of a list tile (app.ui10's renderTile with a toggle): on when [isOn]; a
 * change calls [onToggle]. The pollen screen's tiles build it (app.consent.onboarding).
 */
data class ScaffoldParams(val isOn: Boolean, val onToggle: () -> Unit)
