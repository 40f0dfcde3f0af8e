package app.export.effect

/**
 * One value, named where the program sends or compares it: the country change failed and may be
 * tried again (app.export.ExportWorkflow); it declares nothing of its own.
 */
object ExportRetry
