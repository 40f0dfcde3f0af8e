package controls

/**
 * A sheet that widgets.SheetComposables.showSheet shows: seen only in casts and parameters, no members.
 */
open class SheetModel
