package styles

/** The colours of the expanded remote screen's top bar: the theme's own. */
object ExpandedTopBarColors
