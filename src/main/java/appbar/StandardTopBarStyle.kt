package appbar

/** The look of a plain screen's top bar (the bar's colours are the theme's). */
object StandardTopBarStyle
