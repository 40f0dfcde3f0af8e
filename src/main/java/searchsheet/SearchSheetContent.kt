package searchsheet

import buttons.ScreenButtonsState
import footer.SheetFooter
import sheet.SheetContent
import sheetconfig.BottomSheetConfig

/** A bottom sheet with a search: its content ([buildSearchState]), its buttons when nothing matches, its header and its footer. */
interface SearchSheetContent {
    fun buildSearchState(): SheetContent

    fun emptyState(): ScreenButtonsState

    fun getHeaderState(): BottomSheetConfig

    fun getFooter(): SheetFooter?
}
