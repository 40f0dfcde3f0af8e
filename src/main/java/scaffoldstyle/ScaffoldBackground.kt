package scaffoldstyle

/** The background of a screen scaffold: the theme's surface. */
object ScaffoldBackground
