package app.style

/**
 * The style of a settings row, as the row composables are handed it: seen only in casts and
 * parameters (CYCLE.md ruling 5), no members.
 */
open class RowStyle
