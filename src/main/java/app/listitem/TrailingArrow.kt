package app.listitem

/** The forward arrow at the end of a list row that opens something. */
class TrailingArrow
