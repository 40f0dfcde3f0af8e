package app.export.effect

/**
 * One value, named where the program sends or compares it: the country change was saved
 * (app.export.ExportWorkflow); it declares nothing of its own.
 */
object ExportDone
