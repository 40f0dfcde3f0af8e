package panels

/** Opening and closing of the sheets. */
object SheetActions {
    /** Shows or hides the sheet whose visibility [setSheetState] sets. */
    fun setVisible(setSheetState: (Boolean) -> Unit, visible: Boolean) {
        setSheetState(visible)
    }
}
