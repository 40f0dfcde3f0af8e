package app.hood.ui

import app.dish.state.FendeTorViewState
import app.drying.sync.DorreVoViewModel
import app.drying.sync.DorreVoViewState
import app.elneto.WaterHardnessValue
import app.pelrovo.EditLabelState
import app.pelrovo.ui2.PelrovoTankSettingsState
import app.tablet.FendeTorUiModel
import app.ui11.QuietFanMode
import kotlinx.coroutines.flow.StateFlow
import tabletsettings.SettingUpdate
import wellbeing.AmbientMode
import wellbeing.OnOffState3
import wellbeing.PowerState
import wellbeing.WellbeingAirPurifier

// The state changes of [ApplianceDisconnect] under the names its kinds use, on the states' own fields.

/** The DorreVo screen's state as it stands. */
internal fun DorreVoViewModel.viewState(): StateFlow<DorreVoViewState> = readOnlyState

/** DorreVo can be sent ([DorreVoViewState.canSendDorreVo]) while [isEnabled]. */
internal fun DorreVoViewState.copy(isEnabled: Boolean): DorreVoViewState = copy(canSendDorreVo = isEnabled)

/** The edited FendeTor value ([counter]); a changed value ([isDirty]) can be saved. */
internal fun FendeTorViewState.copy(counter: FendeTorUiModel, isDirty: Boolean): FendeTorViewState =
    copy(fendeTorUIModel = counter, isSaveEnabled = isDirty)

/** The loaded FendeTor [setting] and its value being edited ([counter]); [isEditable]: the setting is supported. */
internal fun FendeTorViewState.copy(
    isLoading: Boolean,
    isEditable: Boolean,
    setting: SettingUpdate?,
    counter: FendeTorUiModel,
): FendeTorViewState =
    copy(isLoading = isLoading, isFendeTorSupported = isEditable, fendeTorData = setting, fendeTorUIModel = counter)

/** The FendeTor setting's counter value. */
internal val SettingUpdate.count: Int?
    get() = value

/** The tank label being edited. */
internal fun PelrovoTankSettingsState.copy(editLabel: EditLabelState): PelrovoTankSettingsState =
    copy(editLabelState = editLabel)

/** What the water hardness value is read out as: its description, else its accessibility value. */
internal val WaterHardnessValue.description: String
    get() = valueDescription ?: accessibilityValue

/**
 * The purifier with its heating, light ([ambientMode]), quiet fan and power ([onOffState]) set.
 * The model has no plain "on" power state: On leaves a running state as it is (an off or unknown
 * one becomes unknown until the appliance reports), Off is off, NotSet is unknown.
 */
internal fun WellbeingAirPurifier.copyWithChanges(
    heating: Boolean?,
    ambientMode: AmbientMode,
    quietFan: OnOffState3,
    onOffState: OnOffState3,
): WellbeingAirPurifier =
    copy(
        heating = heating,
        aqiLight = ambientMode,
        quietFan = QuietFanMode.valueOf(quietFan.name),
        applianceState = when (onOffState) {
            OnOffState3.NotSet -> PowerState.Unknown
            OnOffState3.Off -> PowerState.Off
            OnOffState3.On -> if (applianceState == PowerState.Off) PowerState.Unknown else applianceState
        },
    )
