package panel

/** Where a panel of the tasks screen stands, by name. */
data class PanelPosition(val name: String)
