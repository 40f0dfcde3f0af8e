@file:JvmName("DispatcherContent")

package app.actions7

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.appliance13.ApplianceModel
import app.connectivity2.LabelResolver
import app.control.ApplianceState
import app.control.SaveViewModel
import app.dispatch.HoodFilterGuideViewState
import app.feed.ui.AppConfig
import app.filter3.GuideStep
import app.filter3.HobFilterViewState
import app.internal.MelroZaModel
import buttons.ButtonConfig
import buttons.LinkVariant
import caldatia.OptionUtils
import app.care.actions.CareViewModel
import app.care.lormelix.CareLormeLixViewModel
import app.care.lormelix.SuggestProgramViewState
import app.care.lormelix.SuggestionClickHandler
import app.ui11.collectAsStateWithLifecycle
import care.SolroNixViewState
import checkout.StatefulViewModel

/**
 * The composables that [ComposableDispatcher] restarts and that no other file draws, in the shapes
 * its kinds call them (Java reaches them through [DispatcherBridges]).
 */

/** Kind 4: the cycle information sheet: its [title], the running program and the appliance's name. */
@Composable
fun CycleInfoContent(resources: MelroZaModel, @Suppress("UNUSED_PARAMETER") appliance: ApplianceModel, title: String) {
    Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(title, style = MaterialTheme.typography.titleMedium)
        Text(resources.getProgramName())
        Text(resources.getApplianceName())
    }
}

/** Kind 5: a button in the look of [config] (a text button for the link look); a tap hands [config] to [onClick]. */
@Composable
fun ConfigButton(modifier: Modifier, config: ButtonConfig, onClick: (Any?) -> Unit) {
    if (config.variant == LinkVariant) {
        TextButton(onClick = { onClick(config) }, modifier = modifier) {}
    } else {
        Button(onClick = { onClick(config) }, modifier = modifier) {}
    }
}

/** Kind 9: the fan tile of the save screen: its read-out label and whether the fan is on; a tap hands 0 (off) or 1 (on) to [onSelect]. */
@Composable
fun FanSettingsContent(state: ApplianceState, modifier: Modifier, onSelect: (Int) -> Unit) {
    Row(modifier.fillMaxWidth().padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
        Text(state.accessibilityLabel, Modifier.weight(1f))
        Switch(checked = state.fanOn, onCheckedChange = { onSelect(if (it) 1 else 0) }, enabled = !state.isLoading)
    }
}

/**
 * Kind 10: the fan switch of the save screen with its read-out label, shown but not tapped here:
 * [viewModel] has no action for it, and it is off while the screen loads or saves.
 */
@Composable
fun FanStateToggle(state: ApplianceState, viewModel: SaveViewModel, @Suppress("UNUSED_PARAMETER") labels: LabelResolver) {
    Row(Modifier.fillMaxWidth().padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
        Text(state.accessibilityLabel, Modifier.weight(1f))
        Switch(checked = state.fanOn, onCheckedChange = null, enabled = !state.isLoading && !viewModel.isBusy)
    }
}

/** Kind 11: one option row: its [title] over its [subtitle]. */
@Composable
fun OptionItem(@Suppress("UNUSED_PARAMETER") option: OptionUtils, title: String, subtitle: String) {
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        Text(title, style = MaterialTheme.typography.bodyLarge)
        Text(subtitle, style = MaterialTheme.typography.bodyMedium)
    }
}

/** Kind 15: a card with [title] that opens [config]'s route. */
@Composable
fun ConfigCard(navController: NavController, title: String, config: AppConfig) {
    Card(Modifier.fillMaxWidth().padding(8.dp).clickable { navController.navigate(config.route) }) {
        Text(title.ifEmpty { config.name }, Modifier.padding(16.dp))
    }
}

/** Kind 16: one step of a guide: its [number], its title and its details, in the texts of [labels]. */
@Composable
fun GuideStepItem(step: GuideStep, number: String, labels: LabelResolver) {
    Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            Text(number, style = MaterialTheme.typography.titleMedium)
            Text(labels.getString(step.stepTitle), style = MaterialTheme.typography.titleMedium)
        }
        step.stepDetails.forEach { Text(labels.getString(it), style = MaterialTheme.typography.bodyMedium) }
    }
}

/** Kind 18: the hob filter screen of [state]: its title, status text, lifetime and guide; [onReset] resets the filter. */
@Composable
fun HobFilterContent(labels: LabelResolver, state: HobFilterViewState, onReset: () -> Unit) {
    Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(state.screenTitle, style = MaterialTheme.typography.titleMedium)
        Text(state.filterBodyDescription)
        Text(state.filterLifetimeString)
        if (state.hasGuide) {
            state.filterGuide.forEach { step ->
                step.tabTitle?.let { Text(labels.getString(it), style = MaterialTheme.typography.titleSmall) }
                Text(labels.getString(step.stepDescription))
            }
        }
        Button(onClick = onReset, enabled = state.isEnabled && !state.progress && !state.isApplianceUnavailable) {
            Text(labels.getString("ResetFilters_Singular_CTA"))
        }
    }
}

/** Kind 27: the hood filter guide of [state]: the hood's name and reminder threshold; [onDone] leaves it. */
@Composable
fun HoodFilterGuideContent(labels: LabelResolver, state: HoodFilterGuideViewState, onDone: () -> Unit) {
    Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(state.hoodName, style = MaterialTheme.typography.titleMedium)
        Text(state.reminderThresholdHour)
        Button(onClick = onDone, enabled = !state.progress && !state.isApplianceUnavailable) {
            Text(labels.getString("Done_Button"))
        }
    }
}

/**
 * Kind 6: the care view model's top bar screen: a back button and the appliance's name, whether it
 * is offline and how far its last operation went, and the option being edited with its apply button
 * (enabled as the state says).
 */
@Composable
fun CareTopBarContent(@Suppress("UNUSED_PARAMETER") labels: LabelResolver, viewModel: CareViewModel, navController: NavController) {
    val state = viewModel.collectAsStateWithLifecycle().value as? SolroNixViewState ?: return
    Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            TextButton(onClick = { navController.popBackStack() }) { Text("Back") }
            Text(state.appliance?.name ?: "", style = MaterialTheme.typography.titleMedium)
        }
        if (state.isOffline) Text("isOffline")
        state.operationProgress?.let { Text(it.name) }
        state.editingOption?.let { option ->
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(option.value?.toString() ?: "", Modifier.weight(1f))
                Button(onClick = { viewModel.executeCommand(option) }, enabled = state.isApplyButtonEnabled) { Text("Apply") }
            }
        }
    }
}

/**
 * Kind 8: the suggested care program: its title and text (a loading line while it loads), its
 * button applying the program ([onResult] true) and its second button declining it (false).
 */
@Composable
fun CareSuggestionContent(viewModel: CareLormeLixViewModel, navController: NavController, onResult: (Any?) -> Unit) {
    val state = viewModel.collectAsStateWithLifecycle().value as? SuggestProgramViewState ?: return
    val model = state.uiModel
    Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        TextButton(onClick = { navController.popBackStack() }) { Text("Back") }
        if (state.isLoading) Text("isLoading")
        Text(model.title, style = MaterialTheme.typography.titleMedium)
        Text(model.body)
        Button(onClick = {
            StatefulViewModel.launch(viewModel) { SuggestionClickHandler(viewModel)(this) }
            onResult(true)
        }) { Text(model.buttonTitle) }
        TextButton(onClick = { onResult(false) }) { Text(model.secondaryButtonTitle) }
    }
}
