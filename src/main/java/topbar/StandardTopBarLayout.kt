package topbar

/** The layout of a plain screen's top bar: the title in the bar. */
object StandardTopBarLayout
