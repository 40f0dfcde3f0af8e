package app.sheetstate

/**
 * The merged sheet-state lambda class: [kind] selects what it does with [setSheetState].
 * Kind 28 (the recipes sheet's dismiss request) closes the sheet: it sets the state to false.
 */
class SheetStateSetter(
    private val kind: Int,
    private val setSheetState: (Boolean) -> Unit,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            28 -> setSheetState(false)
            else -> setSheetState(false)
        }
    }
}
