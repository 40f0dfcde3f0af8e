package app.style

/**
 * The style of a settings row, as the row composables are handed it: seen only in casts and
 * parameters, no members.
 */
open class RowStyle
