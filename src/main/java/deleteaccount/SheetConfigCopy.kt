package deleteaccount

import sheetconfig.BottomSheetConfig
import sheetconfig.SheetType

/** A copy of this config with the sheet [type] (its contentField) replaced. */
internal fun BottomSheetConfig.copy(type: SheetType?): BottomSheetConfig = copy(contentField = type)
