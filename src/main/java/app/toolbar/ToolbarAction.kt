package app.toolbar

/** The trailing action of a screen's toolbar: the top bar's action. */
typealias ToolbarAction = topbar.ActionHandler
