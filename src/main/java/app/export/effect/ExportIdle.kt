package app.export.effect

/**
 * One value, named where the program sends or compares it; it declares nothing of its own.
 */
object ExportIdle
