package app.toolbar

/** The back action of a screen's toolbar: the top bar's back action. */
typealias ToolbarNavigation = topbar.BackHandlerState
