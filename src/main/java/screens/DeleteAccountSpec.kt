package screens

import app.alerts2.AccountAlert
import app.onboarding.ScreenId
import buttons.ScreenButtonsState
import data.json.ModelJsonConverter
import sheetconfig.BottomSheetConfig
import ui.ScreenState

/** The description of the delete-account screen: its id, top bar, content, buttons, alert and sheet. */
interface DeleteAccountSpec {
    fun getButtonsState(): ScreenButtonsState
    fun getId(): ScreenId
    fun getScreenState(): ScreenState
    fun getAccountAlert(): AccountAlert
    fun getBottomSheetConfig(): BottomSheetConfig
    fun getContentState(): ModelJsonConverter
}
