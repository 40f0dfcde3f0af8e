package advisor.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import app.connectivity2.LabelResolver
import app.navigation13.CareAdvisorStep
import app.snackbar.SnackbarController
import app.snackbar.SnackbarMessage
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import navigation.CareAdvisorStepDestination
import theme.AppTheme

/*
 * The care advisor's screens: its overview (the steps with what the user chose on each), the
 * header and choices of one step, the bottom bar and the snackbars its view model asks for.
 */

/** The steps the user chooses on, in order (the suggested settings follow from them). */
private val choiceSteps = listOf(AdvisorStep.CLOTHING_TYPE, AdvisorStep.CLOTHING_COLOR, AdvisorStep.CLOTHING_DIRTINESS)

/**
 * Shows the snackbars of the care advisor: the one its [state] holds (then cleared from the state)
 * and the messages its [viewModel] sends.
 */
@Composable
fun AdvisorEffects(state: AdvisorState, snackbarController: SnackbarController, viewModel: CareAdvisorViewModel) {
    LaunchedEffect(state.snackbarType, state.snackbarMessage) {
        val type = state.snackbarType
        if (type != null) {
            snackbarController.show(type, state.snackbarMessage)
            viewModel.updateState { it.copy(snackbarType = null, snackbarMessage = "") }
        }
    }
    LaunchedEffect(viewModel) {
        (viewModel.sideEffectFlow as Flow<*>).collect { event ->
            if (event is SnackbarMessage) snackbarController.show(event.type, event.message)
        }
    }
}

/**
 * The advisor's overview: its headline, each step with the choice made on it, and the suggested settings.
 * A step's row shows that step's choices in their place; a choice made returns to the overview and asks
 * for the settings suggested for the choices.
 */
@Composable
fun AdvisorOverview(viewModel: CareAdvisorViewModel, state: AdvisorState) {
    val shown = remember { mutableStateOf<AdvisorStep?>(null) }
    Column(modifier = Modifier.fillMaxWidth()) {
        AdvisorStepHeader(viewModel, state)
        shown.value?.let { step ->
            LazyColumn(modifier = Modifier.heightIn(max = 10000.dp)) {
                advisorStepItems(step, viewModel.strings, viewModel, state) {
                    shown.value = null
                    viewModel.viewModelScope.launch { viewModel.loadSuggestedSettings(CareAdvisorStepDestination(CareAdvisorStep.CLOTHING_DIRTINESS)) }
                }
            }
            return@Column
        }
        for (step in choiceSteps) {
            val choice = state.selectedIndex(step)?.let { index ->
                state.options(step, viewModel.strings).firstOrNull { it.index == index }?.key
            }
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { shown.value = step }
                    .padding(vertical = 12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = viewModel.getStepTitle(step),
                    modifier = Modifier.weight(1f),
                    style = AppTheme.typography.body,
                    color = AppTheme.colors.textPrimary,
                )
                Text(text = choice.orEmpty(), style = AppTheme.typography.body, color = AppTheme.colors.textPrimary)
            }
        }
        for (setting in state.suggestedSettings) {
            Row(modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
                Text(text = setting.settingName, modifier = Modifier.weight(1f), style = AppTheme.typography.body)
                Text(text = setting.settingValue, style = AppTheme.typography.body)
            }
        }
    }
}

/** The advisor's bottom bar: applies the suggested settings to the appliance. */
@Composable
fun AdvisorBottomBar(viewModel: CareAdvisorViewModel) {
    Button(
        onClick = { viewModel.viewModelScope.launch { viewModel.applySuggestedSettings {} } },
        modifier = Modifier.fillMaxWidth().padding(16.dp),
    ) {
        Text(text = viewModel.nextButtonText)
    }
}

/** The header of the advisor's screens: the headline of its state (its title while there is none). */
@Composable
fun AdvisorStepHeader(viewModel: CareAdvisorViewModel, state: AdvisorState) {
    Text(
        text = state.headline.ifEmpty { viewModel.titleText },
        modifier = Modifier.fillMaxWidth().padding(vertical = 16.dp),
        style = AppTheme.typography.title,
        color = AppTheme.colors.textPrimary,
    )
}

/** The choices of [step] as list rows; choosing one selects it on the step (then [onChosen]). */
fun LazyListScope.advisorStepItems(step: AdvisorStep, labels: LabelResolver, viewModel: CareAdvisorViewModel, state: AdvisorState, onChosen: () -> Unit = {}) {
    val selected = state.selectedIndex(step)
    items(state.options(step, labels)) { option ->
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { viewModel.updateState { it.withSelection(step, option.index) }; onChosen() }
                .padding(vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            RadioButton(selected = option.index == selected, onClick = null)
            Text(text = option.key, modifier = Modifier.padding(start = 12.dp), style = AppTheme.typography.body)
        }
    }
}

/** This state with the choice [index] made on [step]. */
internal fun AdvisorState.withSelection(step: AdvisorStep, index: Int): AdvisorState = when (step) {
    AdvisorStep.CLOTHING_TYPE -> copy(selectedTypeIndex = index)
    AdvisorStep.CLOTHING_COLOR -> copy(selectedColorIndex = index)
    AdvisorStep.CLOTHING_DIRTINESS -> copy(selectedDirtinessIndex = index)
    AdvisorStep.SUGGESTED_SETTINGS -> this
}
