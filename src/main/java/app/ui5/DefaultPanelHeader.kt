package app.ui5

/** The default header of a panel (the panel draws no header of its own). */
object DefaultPanelHeader
