package app.ui11

import advisor.ui.AdvisorBottomBar
import advisor.ui.AdvisorEffects
import advisor.ui.AdvisorOverview
import advisor.ui.AdvisorState
import advisor.ui.AdvisorStep
import advisor.ui.CareAdvisorViewModel
import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.Button
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import app.care.control.CareControlViewModel
import app.snackbar.AppSnackbarHost
import app.snackbar.rememberSnackbarController
import kotlinx.coroutines.launch
import navigation.CareAdvisorStepDestination
import org.koin.androidx.compose.koinViewModel

// The care advisor's screens of the care graph (ToCareAdvisorIntro ... ToCareAdvisorSuggestedSettings,
// app/ui11/CareNavigation.kt) in their plainest working form: each shows what the advisor's view model
// (advisor.ui.CareAdvisorViewModel, one for the advisor's screens) holds for its step and offers the
// step's choices and its next step. The overview, step header and bottom bar are advisor/ui's.

/** The advisor's view model, shared by its screens (kept by the activity, as the screens follow one another). */
@Composable
private fun advisorViewModel(): CareAdvisorViewModel =
    koinViewModel(viewModelStoreOwner = LocalContext.current as ComponentActivity)

/** The advisor's intro: its title and text; "get started" begins with the selected care appliance's clothing types. */
@Composable
fun CareAdvisorIntroBody(onBack: () -> Unit, onNext: () -> Unit) {
    val viewModel = advisorViewModel()
    val care: CareControlViewModel = koinViewModel()
    val careState by care.state.collectAsState()
    CareScreenFrame(name = "CareAdvisorIntroScreen", title = viewModel.titleText, onBack = onBack) {
        Text(viewModel.bodyText, Modifier.padding(vertical = 8.dp))
        Button(
            onClick = {
                val id = careState.appliance?.id.orEmpty()
                viewModel.updateState { it.copy(applianceId = id, isLoading = true) }
                viewModel.showStep(AdvisorStep.CLOTHING_TYPE, true)
                onNext()
            },
            enabled = careState.appliance != null,
        ) { Text(viewModel.getStartedText.ifEmpty { viewModel.strings.label("GetStarted_Button") }) }
    }
}

/**
 * One choice step of the advisor ([step]: clothing type, colour or dirtiness): its header, its choices
 * (the chosen one selected; a tap chooses), and "next", which loads what the next step offers
 * ([load]) and moves on when it offers something ([loaded]).
 */
@Composable
fun CareAdvisorChoiceBody(
    step: AdvisorStep,
    onBack: () -> Unit,
    onNext: () -> Unit,
    load: suspend CareAdvisorViewModel.() -> Unit,
    loaded: (AdvisorState) -> Boolean,
) {
    val viewModel = advisorViewModel()
    val state by viewModel.uiState.collectAsState()
    CareScreenFrame(name = step.name, title = viewModel.getStepTitle(step), onBack = onBack) {
        val selected = state.selectedIndex(step)
        for (option in state.options(step, viewModel.strings)) {
            Row(
                Modifier.fillMaxWidth()
                    .selectable(selected = option.index == selected, role = Role.RadioButton) {
                        viewModel.updateState { it.withChoice(step, option.index) }
                    }
                    .padding(vertical = 4.dp),
            ) {
                RadioButton(selected = option.index == selected, onClick = null)
                Text(option.key, Modifier.padding(start = 8.dp))
            }
        }
        Button(
            onClick = {
                viewModel.viewModelScope.launch {
                    viewModel.load()
                    if (loaded(viewModel.uiState.value)) onNext()
                }
            },
            enabled = state.options(step, viewModel.strings).isNotEmpty(),
        ) { Text(viewModel.nextButtonText.ifEmpty { viewModel.strings.label("Next_Button") }) }
    }
}

/**
 * The advisor's suggested settings: the choices made and the settings suggested for them; the bottom
 * bar applies them. The messages of the view model (a setting the appliance did not take) show as its snackbars.
 */
@Composable
fun CareAdvisorSuggestedBody(onBack: () -> Unit, onNext: () -> Unit) {
    val viewModel = advisorViewModel()
    val state by viewModel.uiState.collectAsState()
    val snackbarController = rememberSnackbarController()
    AdvisorEffects(state, snackbarController, viewModel)
    LaunchedEffect(state.suggestionsApplied) { if (state.suggestionsApplied) onNext() }
    // The settings suggested are the selections that the bottom bar applies (each setting's name and value).
    LaunchedEffect(state.suggestedSettings) {
        viewModel.updateState { it.copy(selections = it.suggestedSettings.associate { setting -> setting.settingName to setting.settingValue }) }
    }
    CareScreenFrame(name = "PreferredSettingsScreen", onBack = onBack) {
        Column {
            AdvisorOverview(viewModel, state)
            Text(state.summary)
            AdvisorBottomBar(viewModel)
            AppSnackbarHost(snackbarController)
        }
    }
}

/** Where the advisor's loads say the user came from (the view model's navigation target; these screens move on by themselves). */
internal fun advisorTarget(from: app.navigation13.CareAdvisorStep) = CareAdvisorStepDestination(from)

/** This state with the choice [index] made on [step]. */
private fun AdvisorState.withChoice(step: AdvisorStep, index: Int): AdvisorState = when (step) {
    AdvisorStep.CLOTHING_TYPE -> copy(selectedTypeIndex = index)
    AdvisorStep.CLOTHING_COLOR -> copy(selectedColorIndex = index)
    AdvisorStep.CLOTHING_DIRTINESS -> copy(selectedDirtinessIndex = index)
    AdvisorStep.SUGGESTED_SETTINGS -> this
}
