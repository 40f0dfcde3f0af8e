package scaffold

/** The look of a screen's frame that the screens pick when they want the theme's own. */
object DefaultScaffoldStyle
