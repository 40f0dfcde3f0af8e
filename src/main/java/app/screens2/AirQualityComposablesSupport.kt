package app.screens2

import androidx.compose.ui.graphics.Color
import app.card.CardColor
import app.wellbeing.ui.indicatorColor
import app.appliance.model.ApplianceType
import app.api.textKey
import app.cooking.ui.PickerSize

// What AirQualityComposables.kt reads of the air quality bands under the names it gives them.

/** The colour a reading of band [level] is drawn in (the indicator colour of the band). */
fun qualityColor(level: CardColor): Color = indicatorColor(level)

/** The thin line between two rows of a card. */
@androidx.compose.runtime.Composable
fun RowDivider(modifier: androidx.compose.ui.Modifier = androidx.compose.ui.Modifier) {
    androidx.compose.material3.HorizontalDivider(modifier = modifier)
}

/** The store's core state, read by the air quality detail screen for its appliances. */
val app.wellbeing.reducer.State.applianceLocationState: app.state.CoreState
    get() = (this as app.care.debugmenu.AppState).coreState

/** The appliance list of the core state. */
val app.state.CoreState.core: app.websocket.ApplianceListState
    get() = applianceListState

/** The appliance with [applianceId]; null when the id is null or not in the list. */
operator fun app.websocket.ApplianceListState.get(applianceId: String?): app.appliance.model.Appliance? =
    applianceId?.let { findAppliance(it) }

/** Where the assisted-cooking steps come from (the Koin definition). */
val app.wellbeing.reducer.State.accountSettings: app.state.AccountSettings
    get() = org.koin.core.context.GlobalContext.get().get()

/** The readings of a purifier. */
val wellbeing.ApplianceValueItem.sensors: List<wellbeing.SensorValue>
    get() = values

/** The readings of a dehumidifier. */
val wellbeing.WellbeingDehumidifier.sensors: List<wellbeing.SensorValue>
    get() = sensorValues

/** The market of a purifier. */
fun wellbeing.ApplianceValueItem.market(): wellbeing.Market = market

/** The sensor settings of a purifier; the purifiers of this version report none. */
fun wellbeing.ApplianceValueItem.sensorSettings(): SensorSettings? = null

/** Settings of an appliance's sensors: whether the readings use the extended scale. */
data class SensorSettings(val isExtendedRange: Boolean)

/** Whether [source] reports a reading of [type]. */
fun wellbeing.DeviceStatusSource.hasSensor(type: wellbeing.SensorType): Boolean = isSensorSupported(type)

/** The time of a chart point (its label read as a date-time). */
val wellbeing.SensorSample.time: formatting.SampleTime
    get() = formatting.SampleTime(label)

/** The label key of a band of the scale: its description. */
val wellbeing.WellbeingSensorScaleItem.labelKey: app.api.TextKey
    get() = description

/** The text of a band's range. */
val wellbeing.WellbeingSensorScaleItem.text: String
    get() = range

/** The band's quality colour. */
val wellbeing.WellbeingSensorScaleItem.level: CardColor
    get() = color

/** The lowest value of the band. */
val wellbeing.WellbeingSensorScaleItem.min: Int
    get() = rangeStartValue

/** The highest value of the band. */
val wellbeing.WellbeingSensorScaleItem.max: Int
    get() = rangeEndValue

/** Whether the reading is still loading (a placeholder card shown before the appliance has reported). */
val wellbeing.SensorValue.loading: Boolean
    get() = isPlaceholder

/** The value of the reading's reference line: none is given for the readings of this version. */
val wellbeing.SensorValue.referenceValue: Float?
    get() = null

/** The store's state as a flow of changes (the detail screen runs its action on each). */
val app.viewmodel2.FlowViewModel.settings: kotlinx.coroutines.flow.Flow<Any?>
    get() = state

/** Hands an activity's result to the store. */
fun app.actions2.ActionViewModel.onActivityResult(result: androidx.activity.result.ActivityResult) = dispatch(result)

/** The state of the reading's sensor (its readings are shown as normal ones). */
val wellbeing.SensorValue.state: sensors.SensorState
    get() = sensors.SensorState.Normal

/** Whether the air quality screen shows the generic header for this type: the air purifiers. */
fun app.appliance.model.ApplianceType.isActive(): Boolean = isAirPurifier()

/** Whether the type is a dehumidifier (its header depends on its catalog entry). */
fun app.appliance.model.ApplianceType.isOnline(): Boolean =
    this == ApplianceType.WellbeingDehumidifier

/** Whether the type is an air conditioner. */
fun app.appliance.model.ApplianceType.hasErrors(): Boolean =
    this == ApplianceType.WellbeingLegacyAC || this == ApplianceType.WellbeingCombiAc

/** The type's label: its code. */
fun app.appliance.model.ApplianceType.label(): String = code

/** The label key of the reading's unit (the key is the member's name). */
fun wellbeing.SensorValue.unitKey(): app.api.TextKey = textKey("unitKey")

/** The label key of the settings summary (the key is the member's name). */
fun app.state.AccountSettings.summaryKey(): app.api.TextKey = textKey("summaryKey")

/** The label key of the hint shown where the settings are not available. */
fun app.actions2.ActionViewModel.settingsHintKey(settings: app.state.AccountSettings): app.api.TextKey =
    textKey("settingsHintKey")

/** The robot among the store's appliances, built anew for each settings event; null when there is none. */
fun app.actions2.ActionViewModel.createApplianceWrapper(context: android.content.Context): cleaning.ApplianceWrapper? =
    state.value.applianceLocationState.core.appliances?.filterIsInstance<cleaning.ApplianceWrapper>()?.firstOrNull()

/**
 * Hands each event the store emits to the history card: an intent is started through [launcher],
 * a snackbar effect goes to [onResult], any other event to [onOpen].
 */
suspend fun app.actions2.ActionViewModel.handleSettingsEvents(
    onOpen: (Any) -> Unit,
    onResult: (Any) -> Unit,
    launcher: androidx.activity.result.ActivityResultLauncher<android.content.Intent>,
    snackbarState: snackbar.SnackbarState,
    labels: labels.Labels,
    onDismiss: () -> Unit,
) {
    store.events.collect { event ->
        when (event) {
            is android.content.Intent -> launcher.launch(event)
            is app.core.SnackbarEffect -> onResult(event)
            else -> onOpen(event)
        }
    }
}

/** The remote mode chosen for a step of a program. */
data class SelectRemoteMode(val programId: Int?, val step: schedules.ProgramStep)

/** Sets [mode] on [step] of program [programId]. */
fun app.actions2.ActionViewModel.selectRemoteMode(
    programId: Int?,
    sheetState: sheets.SheetUiState?,
    step: schedules.ProgramStep,
    mode: remote.RemoteScreen,
) = dispatch(SelectRemoteMode(programId, step.copy(mode = mode)))

/** A sheet that lists [options] with [selected] chosen; [onSelect] gets the choice, [onCancel] closes it. */
@androidx.compose.runtime.Composable
fun <T> ApplianceChipListScaffold(
    title: app.api.TextKey,
    options: List<T>,
    selected: T?,
    icons: Any?,
    height: sheetstyle.SheetHeight,
    onCancel: () -> Unit,
    onSelect: (T) -> Unit,
) {
    showValuePicker(
        title = title,
        values = options,
        selectedValue = selected,
        pickerSize = if (height == sheetstyle.SheetHeight.FULL) PickerSize.FULL else PickerSize.PARTIAL,
        onNavBack = onCancel,
        onValueSelected = { value: T? -> if (value != null) onSelect(value) },
    )
}
