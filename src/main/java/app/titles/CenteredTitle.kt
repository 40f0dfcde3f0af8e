package app.titles

/** A top bar title laid out in the middle of the bar. */
object CenteredTitle
