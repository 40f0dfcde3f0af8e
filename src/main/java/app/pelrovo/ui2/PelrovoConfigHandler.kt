/*
 * Turns each configuration outcome for one tank side into the tank settings screen state. A
 * failure is only logged and leaves the state untouched. A success reads the current
 * PelrovoTankSettingsState and picks the left or right tank configuration by the side given at
 * construction. From that configuration, the stringResolver and its estimator, it builds header,
 * title, status, dosage guide, change-liquid and cleaning data. The chosen title is stored as the
 * view model's initialLabel, then one updateState call replaces pelrovoConfiguration and
 * tankSettingsUiModel together.
 */
package app.pelrovo.ui2

import app.pelrovo.ui.PelrovoTankSettingsData
import app.pelrovo.ui.PelrovoTankSettingsUiModel
import app.pelrovo.ui.CleanDispenserData
import app.galrora.PelrovoSettingConfiguration
import app.galrora.DetergentMode
import app.galrora.TankSide
import app.flow12.Failure
import failable.Outcome as OptionalValue
import app.flow12.Success
import app.ui10.logDebug

internal class PelrovoConfigHandler(private val viewModel: PelrovoViewModel, private val tankType: TankSide) {

    /**
     * As an invoke operator, an instance can be called directly with each outcome, and every
     * Success rebuilds the whole tank settings model from scratch.
     */
    operator fun invoke(result: OptionalValue<PelrovoSettingConfiguration>) {

        when(result) {
            is Failure -> {
                viewModel.logger.logDebug("Error in ObservePelroVoUseCase ${result.error.errorCode}, ${result.error.message}")
            }
            is Success -> {

                // The screen state must already be a PelrovoTankSettingsState, or this cast throws
                // ClassCastException.
                val changeDispenserData = viewModel.uiState.value as PelrovoTankSettingsState
                val config = result.value as PelrovoSettingConfiguration
                val dataFactory = viewModel.stringResolver

                // The detergent mode comes from the current screen state, not from the incoming
                // configuration, and it only feeds the dosage guide info built below.
                val detergentMode = changeDispenserData.changeLiquidState.detergentMode
                val tankSide = tankType


                val tankConfig = when (tankSide) {
                    TankSide.LEFT -> config.leftTank
                    TankSide.RIGHT -> config.rightTank
                }

                val changeLiquidTabData = dataFactory.createChangeLiquidTabData(tankSide, tankConfig.mode, tankConfig.doseState)
                // The left tank counts as linked when the right tank's configuration is linked
                val linkedMode = if (tankSide == TankSide.LEFT) config.rightTank.tankConfigurationComponent.level == DetergentMode.LINKED else tankConfig.mode == DetergentMode.LINKED
                val estimator = dataFactory.estimator
                val commColor = tankConfig.tankType
                // The header, container resource name and refill alt text follow the
                // configuration's own tankType, while the clean-dispenser title below follows the
                // side given at construction.
                val dispenserBoxHeaderText = if (commColor == TankSide.LEFT) SharedResources.string.LeftDispenser_Header.getString() else SharedResources.string.RightDispenser_Header.getString()
                // A blank label, for example one of only spaces, falls back to the text the
                // estimator derives from the tank mode, which is the same text used as status.
                val titleString = if (tankConfig.tankLabel.isBlank()) estimator.modeToIndex(tankConfig.mode) else tankConfig.tankLabel
                val resId = if (commColor == TankSide.LEFT) "Generic_PelroVo_LeftContainer" else "Generic_PelroVo_RightContainer"
                val statusText = estimator.modeToIndex(tankConfig.mode)
                val iconAlt = if (commColor == TankSide.LEFT) SharedResources.string.Alttext_RefillDetergentL.getString() else SharedResources.string.Alttext_RefillDetergentR.getString()
                val dispenserStatus = tankConfig.reserveAvailable
                val dispenserBoxData = PelrovoTankSettingsData(
                    dispenserBoxHeaderText,
                    resId,
                    titleString,
                    statusText,
                    iconAlt,
                    dispenserStatus
                )
                val detergentDosageGuide = estimator.buildEstimate(tankConfig.mode, config.leftTank.doseConfiguration, tankConfig.tankDetergentDoseConfiguration, tankConfig.tankElnetoDoseConfiguration)
                val changePosition = tankSide

                val title = if (changePosition == TankSide.LEFT) SharedResources.string.Pelrovo_CleanLeft_Header.getString() else SharedResources.string.Pelrovo_CleanRight_Header.getString()
                val body = SharedResources.string.Autotodose_Clean_Intro.getString()
                val items = listOf(SharedResources.string.PelroVo_Clean_1.getString(), SharedResources.string.PelroVo_Clean_2.getString(), SharedResources.string.PelroVo_Clean_3.getString(), SharedResources.string.PelroVo_Clean_4.getString(), SharedResources.string.PelroVo_Clean_5.getString())

                val cleanDispenserData = CleanDispenserData(items, title, body)
                val dosageGuideInfo = dataFactory.createDosageGuideInfo(detergentMode)


                viewModel.initialLabel = titleString
                // The configuration and the UI model are replaced in a single reduce, so observers
                // never see the new configuration paired with the old tank model.
                viewModel.updateState(reduce = { copy(pelrovoConfiguration = config, tankSettingsUiModel = PelrovoTankSettingsUiModel(tankSide, linkedMode, dispenserBoxData, detergentDosageGuide, changeLiquidTabData, cleanDispenserData, dosageGuideInfo, config.pelrovoDisabled)) })
            }
        }
    }
}
