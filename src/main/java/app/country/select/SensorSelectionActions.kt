package app.country.select

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.actions2.ActionViewModel
import app.appliance.location.ApplianceLocationState
import app.appliance.model.Appliance
import app.appliance.nav.LocationAirPanel
import app.appliance32.LoadAirQualityHistoricalData
import app.connectivity2.LabelResolver
import app.snackbar.SnackbarController
import app.ui.chips.ChipItem
import components.AppButton
import kotlinx.coroutines.CoroutineScope
import theme.AppTheme
import wellbeing.DeviceStatusSource
import wellbeing.Period
import wellbeing.SensorType
import wellbeing.SensorValue

// The actions and sections of the sensor detail screen (CountrySelectScreen). Its history loads
// through the store's LoadAirQualityHistoricalData (handled by app.feed3.FeedEffectHandler): the
// screen's searchQuery is the appliance's id, its expanded state the loading flag.

/**
 * Asks the store for the history of [sensorValue] of appliance [applianceId] over [period];
 * [loading] is true while it loads. Nothing is asked while no sensor is selected.
 */
internal fun loadSensorHistory(
    presenter: ActionViewModel,
    applianceId: String,
    sensorValue: SensorValue?,
    period: Period,
    loading: MutableState<Boolean>,
) {
    if (sensorValue == null) return
    presenter.dispatch(
        LoadAirQualityHistoricalData(applianceId, sensorValue, period) { inProgress -> loading.value = inProgress },
    )
}

/** Whether the appliance reports a status for sensors of [type]: it supports that sensor. */
fun DeviceStatusSource.hasStatusFor(type: SensorType?): Boolean = type != null && isSensorSupported(type)

/** The first load of the screen: the selected sensor's history for the chosen period. */
class SensorDataLoader(
    val presenter: ActionViewModel,
    val applianceId: String,
    val selectedItem: SensorValue?,
    val periodState: MutableState<Period>,
    val loadingState: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        loadSensorHistory(presenter, applianceId, selectedItem, periodState.value, loadingState)
    }
}

/**
 * Loads the selected sensor's history again for the chosen period (when the screen is resumed).
 * [kind] is the tag of the compiled lambda (0).
 */
class RefreshAction(
    val presenter: ActionViewModel,
    val applianceId: String,
    val selectedItem: SensorValue?,
    val periodState: MutableState<Period>,
    val loadingState: MutableState<Boolean>,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        loadSensorHistory(presenter, applianceId, selectedItem, periodState.value, loadingState)
    }
}

/**
 * A new period chosen on the chart: it becomes the screen's period and the selected sensor's
 * history loads for it. [kind] is the tag of the compiled lambda (1).
 */
class PeriodChangeHandler(
    val presenter: ActionViewModel,
    val applianceId: String,
    val selectedItem: SensorValue?,
    val periodState: MutableState<Period>,
    val loadingState: MutableState<Boolean>,
    val kind: Int,
) : (Period) -> Unit {
    override fun invoke(period: Period) {
        periodState.value = period
        loadSensorHistory(presenter, applianceId, selectedItem, period, loadingState)
    }
}

/**
 * A tapped chip: the sensor at the chip's position in [items] becomes the selected type, and its
 * history loads for the chosen period. A chip that is not in [chips] changes nothing.
 */
class ChipClickHandler(
    val chips: List<ChipItem>,
    val items: List<SensorValue>,
    val appliance: Appliance,
    val presenter: ActionViewModel,
    val applianceId: String,
    val typeState: MutableState<SensorType?>,
    val periodState: MutableState<Period>,
    val loadingState: MutableState<Boolean>,
) : (ChipItem) -> Unit {
    override fun invoke(chip: ChipItem) {
        val item = items.getOrNull(chips.indexOf(chip)) ?: return
        typeState.value = item.type
        loadSensorHistory(presenter, applianceId, item, periodState.value, loadingState)
    }
}

/**
 * The location banner of a sensor with a status: the appliance's location and its outdoor air
 * station (LocationAirPanel, expanded while [expandedState] is true), and a button that opens the
 * location sheet ([sheetState]) after dismissing any snackbar of [snackbarController]. Its button
 * shows progress while the location loads. [kind] is the tag of the compiled lambda (0).
 */
class StatusBannerContent(
    val uiState: ApplianceLocationState,
    val snackbarController: SnackbarController,
    val onBack: () -> Unit,
    val sheetState: MutableState<Boolean>,
    val expandedState: MutableState<Boolean>,
    val kind: Int,
) {
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        val labelResolver = uiState.getKoin().get<LabelResolver>()
        Column(modifier = Modifier.fillMaxWidth()) {
            LocationAirPanel(uiState, labelResolver, expandedState.value, 0).Content()
            val labelKey = if (uiState.location != null) "DeviceLocation_Update_Button" else "DeviceLocation_Set_Button"
            AppButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(AppTheme.dimens.spacingMedium),
                text = labelResolver.getString(labelKey),
                isLoading = uiState.progress,
                onClick = {
                    snackbarController.dismissSnackbar()
                    sheetState.value = true
                },
            )
        }
    }
}

/**
 * The details of the selected sensor (NerdViewSection: its reading, description and source);
 * tapping them hands the sensor to [onSelect]. Nothing without a selected sensor. [kind] is the
 * tag of the compiled lambda (0).
 */
class SensorDetailsContent(
    val labelResolver: LabelResolver,
    val selectedItem: SensorValue?,
    val onSelect: (SensorValue) -> Unit,
    val kind: Int,
) {
    @Composable
    operator fun invoke() {
        val item = selectedItem ?: return
        Box(modifier = Modifier.fillMaxWidth().clickable { onSelect(item) }) {
            NerdViewSection(labelResolver, item, null)
        }
    }
}
