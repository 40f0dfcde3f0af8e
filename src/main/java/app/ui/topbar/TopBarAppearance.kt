package app.ui.topbar

/** The look of a top bar drawn on the screen's background (no bar colour of its own). */
object TopBarAppearance
