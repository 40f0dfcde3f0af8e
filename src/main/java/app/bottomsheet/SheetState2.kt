package app.bottomsheet

/**
 * A sheet's state as a sheet's callback receives it (app.linking.CloseSheetSuspendLambda's hidden
 * sheet): its [visibility] and whether the change is [animated] (the tree's
 * SheetState is the sheet's position enum, which other callers use).
 */
data class SheetState2(val visibility: SheetVisibility, val animated: Boolean)
