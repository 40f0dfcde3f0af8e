package app.ui.style

/** The default look of a top bar. */
object TopBarDefaultStyle
