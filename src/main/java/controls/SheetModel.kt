package controls

/**
 * A sheet that widgets.SheetComposables.showSheet shows: seen only in casts and parameters (CYCLE.md ruling 5), no members.
 */
open class SheetModel
