/*
 * Holds the whole tank-settings screen state that PelrovoReducer copies and returns. Nullable
 * fields start empty until a tank and configuration are set, and the reducers fall back to the
 * left tank and detergent mode when tankType or the selected mode is null.
 */
package app.pelrovo.ui2

import app.pelrovo.EditLabelState
import app.pelrovo.ui.PelrovoTankSettingsUiModel
import app.pelrovo.ui.FillDispenserData
import app.galrora.PelrovoSettingConfiguration
import app.galrora.TankSide
import state.ViewState

data class PelrovoTankSettingsState(
    val tankType: TankSide? = null,
    val pelrovoConfiguration: PelrovoSettingConfiguration? = null,
    val editLabelState: EditLabelState? = null,
    val changeLiquidState: ChangeLiquidState = ChangeLiquidState(),
    val tankSettingsUiModel: PelrovoTankSettingsUiModel? = null,
    val fillDispenserData: FillDispenserData = FillDispenserData("Generic_PelroVo_LeftContainer", "", "", "", ""),
    val changeTankDoseState: ChangeTankDoseState = ChangeTankDoseState(),
    val isScanLiquidBottleFeatureEnabled: Boolean = false,
    val isLoading: Boolean = false,
) : ViewState
