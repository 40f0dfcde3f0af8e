package sheettasks

import sheets.SheetRequest

/** Moves the sheet as [request] says, then runs [callback] (kind 28). */
class SheetTask(
    val callback: () -> Any?,
    val request: SheetRequest,
    val onSheetChange: (Any?) -> Any?,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        onSheetChange(request)
        callback()
    }
}
