package app.sheets

/**
 * The click handlers of the air conditioner's expanded-view tiles, one class for two kinds: each
 * tells [onCurrentSheetType] which sheet to show (kind 0: the mode tile's, kind 1: the update
 * tile's) and opens the sheet through [setSheetState].
 */
class SheetTypeAction(
    private val onCurrentSheetType: Function1<Any?, Unit>,
    private val setSheetState: Function1<Any?, Unit>,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        onCurrentSheetType(if (kind == 1) AcSheetType.Update else AcSheetType.Mode)
        setSheetState(true)
    }
}
