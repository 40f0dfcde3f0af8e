package app.screens2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.components.Button as AppComponentButton
import app.auth.gigya.CdcResponse
import app.connectivity2.LabelResolver
import app.dish.state.FendeTorViewModel
import app.dish.state.FendeTorViewState
import app.dish.state.SendRemoteFendeTorEventCoroutine
import app.dish.state.UpdateFendeTorSettingsCoroutine
import app.settings.pelrovo.DryingTimeView
import app.snackbar.SnackbarController
import app.snackbar.SnackbarMessage
import app.stepper.StepperData
import app.tablet.FendeTorUiModel
import java.io.EOFException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/*
 * What TabletScreens.kt's tablet counter (FendeTor) section, account type check and short read call.
 */

/** Ends a read that needed [size] more bytes than the packet held. */
fun throwEndOfStream(size: Int): Nothing =
    throw EOFException("Premature end of stream: expected $size bytes")

/** When the account was created (the CDC response's registration time). */
val CdcResponse.createdTimestamp: Long?
    get() = registeredTimestamp

/** The tablet counter screen's state. */
val FendeTorViewModel.viewState: StateFlow<FendeTorViewState>
    get() = state

/**
 * The counter screen opened from [source]: its loading already runs from the view model's start,
 * so this reports the opening from [source] (SendRemoteFendeTorEventCoroutine).
 */
fun FendeTorViewModel.load(source: DryingTimeView) {
    val viewModel = this
    launch { SendRemoteFendeTorEventCoroutine(viewModel, source)() }
}

/** The counter screen was left: stops following the appliance's tablet counter. */
fun FendeTorViewModel.onLeave() {
    job?.cancel()
}

/** Hands each one-off event of the counter screen's [viewModel] to [onEvent]. */
@Suppress("UNCHECKED_CAST")
@Composable
fun FendeTorEvents(viewModel: FendeTorViewModel, onEvent: (Any) -> Unit) {
    LaunchedEffect(viewModel) {
        (viewModel.sideEffectFlow as Flow<Any?>).collect { event -> if (event != null) onEvent(event) }
    }
}

/**
 * The counter screen's reaction to an event: a message is shown by [snackbarController]; any other
 * event (the counter was saved) closes the screen.
 */
fun handleFendeTorEvent(event: Any, navController: NavController, snackbarController: SnackbarController) {
    if (event is SnackbarMessage) {
        snackbarController.show(event)
    } else {
        navController.popBackStack()
    }
}

/** The tablet counts the counter steps through (a placeholder range: no file gives the limit). */
val FENDETOR_TABLET_COUNTS: List<Int> = (0..100).toList()

/** The counter screen's body: its title and a stepper of the tablets left. */
@Composable
fun FendeTorContent(state: FendeTorViewState, viewModel: FendeTorViewModel, languageService: LabelResolver) {
    Column(Modifier.fillMaxWidth()) {
        TabletsTitle(
            languageService = languageService,
            text = languageService.formatLabel("TabletsLeft_Title"),
            onTextLayout = {},
        )
        Stepper(
            modifier = Modifier.padding(vertical = 16.dp),
            data = StepperData(
                value = state.fendeTorUIModel.fendeTorValue ?: 0,
                validValues = FENDETOR_TABLET_COUNTS,
                isEnabled = !state.isLoading && state.isFendeTorSupported,
                isPowerOff = false,
                valueFormatter = { it.toString() },
                valueChanged = { count ->
                    viewModel.updateState { current ->
                        current.copy(
                            fendeTorUIModel = FendeTorUiModel(count.toString(), count),
                            isSaveEnabled = count != current.fendeTorData?.value,
                        )
                    }
                },
            ),
        )
    }
}

/** The counter screen's footer: the save button, on while the edited count differs from the stored one. */
@Composable
fun FendeTorFooter(languageService: LabelResolver, state: FendeTorViewState, viewModel: FendeTorViewModel) {
    AppComponentButton(
        label = languageService.formatLabel("Save_Button"),
        checked = state.isLoading,
        enabled = state.isSaveEnabled,
        modifier = Modifier.fillMaxWidth().padding(16.dp),
    ) {
        viewModel.launch { UpdateFendeTorSettingsCoroutine(viewModel)() }
    }
}
