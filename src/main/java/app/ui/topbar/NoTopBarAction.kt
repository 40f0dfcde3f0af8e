package app.ui.topbar

/** The top bar's action slot left empty. */
object NoTopBarAction
