package app.ui10

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.Button
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import app.api.TextKey
import app.appliance.ui.ChillDrinksViewModel
import app.appliance.ui.ChillDrinksViewState
import app.appliance.ui.ScannerTimerCoroutine
import app.appliance.ui.ScannerViewModelBase
import app.coldstorage.CavitySize
import app.coldstorage.TempLevel
import app.connectivity2.LabelResolver
import app.snackbar.AppSnackbarHost
import app.snackbar.SnackbarController
import app.uievent.NavigateTo
import app.uievent.ShowMessage
import app.usage.UsageResourceDescription
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.math.roundToInt

/*
 * The parts of the chill-drinks screen (ColdStorageComposables.ColdStorageScreen) and the reads
 * it makes of its view model and state.
 */

/** The screen's snackbar, above its content. */
@Composable
fun ChillDrinksTopContent(state: SnackbarController) {
    AppSnackbarHost(state)
}

/**
 * The foot of the screen: the button that starts the chill-drinks timer with the chosen size and
 * temperature, or stops the running one ([startLabel] says which).
 */
@Composable
fun ChillDrinksMainContent(
    labelResolver: LabelResolver,
    uiState: ChillDrinksViewState,
    viewModel: ScannerViewModelBase,
    startLabel: TextKey,
) {
    Button(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        enabled = !uiState.progress && (uiState.isRunning || uiState.drinkSizesList.isNotEmpty()),
        onClick = { viewModel.toggleChillDrinksTimer() },
    ) {
        Text(text = labelResolver.getString(startLabel))
    }
}

/**
 * The body of the screen: while the timer runs, the time left and the chosen size and
 * temperature; otherwise the size and temperature to choose. A loading indicator stands in while
 * the state loads.
 */
@Composable
fun ChillDrinksScreenContent(
    uiState: ChillDrinksViewState,
    viewModel: ScannerViewModelBase,
) {
    ContentOrProgress(isRunning = !uiState.progress) {
        if (uiState.isRunning) {
            ChillDrinksContent(state = uiState)
        } else {
            ChillDrinksBody(
                state = uiState,
                callback1 = { viewModel.changeSelectedDrinkSize(it) },
                callback2 = { viewModel.changeSelectedDrinkTemperature(it) },
            )
        }
    }
}

/**
 * Starts or stops the chill-drinks timer, as the chill-drinks view model's timer action does
 * (ScannerTimerCoroutine); a view model of another kind has no timer to start.
 */
fun ScannerViewModelBase.toggleChillDrinksTimer() {
    val chillDrinks = this as? ChillDrinksViewModel ?: return
    viewModelScope.launch {
        val scope: CoroutineScope = this
        // The toggle is a compiled suspend lambda: it runs here as this coroutine's step.
        suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
            ScannerTimerCoroutine(chillDrinks, null).invoke(scope, continuation)
        }
    }
}

/**
 * The temperatures offered for the chosen size, one selectable line each; the line at
 * [ChillDrinksViewState.selectedTemperatureListIndex] is checked and a tap hands its index to
 * [onValueSelected].
 */
fun LazyListScope.temperatureItems(
    labelResolver: LabelResolver,
    uiState: ChillDrinksViewState,
    onValueSelected: (Int) -> Unit,
) {
    itemsIndexed(uiState.drinkTemperaturesList) { index, level ->
        val selected = index == uiState.selectedTemperatureListIndex
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .selectable(selected = selected, role = Role.RadioButton, onClick = { onValueSelected(index) })
                .padding(horizontal = 16.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            RadioButton(selected = selected, onClick = null)
            Column(modifier = Modifier.padding(start = 8.dp)) {
                Text(text = TempLevel.getTemperatureText(level))
            }
        }
    }
}

/** The label of a drink size, as the size selector shows and matches it (its volume). */
val CavitySize.title: String
    get() = CavitySize.getUnit(this)

/** The seconds left on the chill-drinks timer (none while it is not set). */
val ChillDrinksViewState.remainingSeconds: Int
    get() = remainingTime.coerceAtLeast(0)

/**
 * The length of the whole chill-drinks run in seconds: the time left over the share of the run
 * that is left ([ChillDrinksViewState.progressTimer], where it is a share), else the time left.
 */
val ChillDrinksViewState.totalSeconds: Int
    get() = if (progressTimer > 0f && progressTimer <= 1f) {
        (remainingSeconds / progressTimer).roundToInt()
    } else {
        remainingSeconds
    }

/** The message the screen is to show once. */
val ScannerViewModelBase.message: ShowMessage
    get() = messageState.value

/** The navigation the screen is to make once. */
val ScannerViewModelBase.navigation: NavigateTo
    get() = navigationState.value

/** Whether the message waits to be shown. */
val ShowMessage.visible: Boolean
    get() = needsProcessing

/** The text of the message. */
val ShowMessage.text: String
    get() = message

/** The message with its waiting flag set to [visible]. */
fun ShowMessage.copy(visible: Boolean): ShowMessage = copy(needsProcessing = visible)

/** Whether the navigation waits to be made. */
val NavigateTo.progress: Boolean
    get() = needsProcessing

/** The navigation with its waiting flag set to [progress]. */
fun NavigateTo.copy(progress: Boolean): NavigateTo = copy(needsProcessing = progress)

/** The name of the resource a usage row is about. */
val UsageResourceDescription.name: String
    get() = resourceName

/** The amount of the resource used. */
val UsageResourceDescription.description: String
    get() = amount

/** The unit the amount is given in, shown after it. */
val UsageResourceDescription.timestamp: String
    get() = units
