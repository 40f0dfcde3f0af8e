package app.ui5

/** The insets of a full panel: the panel's default ones. */
val PanelInsets: InsetsProvider
    get() = DefaultInsets.INSTANCE
