package app.pelrovo.ui

import app.galrora.TankSide

/**
 * Everything the tank settings screen shows for one tank side; pelrovoDosageData may be null.
 */
data class PelrovoTankSettingsUiModel(
    val tankType: TankSide,
    val linkedMode: Boolean,
    val pelrovoTankSettingsData: PelrovoTankSettingsData,
    val pelrovoDosageData: PelrovoTankDosageData?,
    val changeLiquidTabData: PelrovoChangeLiquidTabData,
    val cleanDispenserData: CleanDispenserData,
    val changeLabelData: ChangeLabelData,
    val canChangeSettings: Boolean
)
