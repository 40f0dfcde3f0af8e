package app.screens2

import androidx.compose.ui.graphics.Color
import app.card.CardColor
import app.wellbeing.ui.indicatorColor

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
