package app.sheet

import app.alerts2.AccountAlert
import app.dialog.SheetDialog
import app.onboarding.ScreenId
import app.sheet.header.HeaderState
import buttons.ScreenButtonsState
import sheetconfig.BottomSheetConfig

/** A screen shown in a bottom sheet: its id, its fallback link, the sheet's look, its dialog, header and buttons. */
interface SheetContent {
    fun getId(): ScreenId
    fun getFallbackLink(): AccountAlert?
    fun getBottomSheetConfig(): BottomSheetConfig
    fun buildUnlinkDialog(): SheetDialog
    fun buildGalbeVelHeader(): HeaderState
    val unlinkButtonConfig: ScreenButtonsState
}
