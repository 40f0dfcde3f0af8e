/*
 * Building blocks of the provisioning setup screens, mainly the Musketeer flow screen.
 * SetupScaffold frames a screen with a top bar, an optional step progress bar and a body that may
 * scroll. OptionList draws radio rows, and ProvisioningTopBar and ProvisioningContent render a
 * MusketeerFlowSetupState. Choices reach the ActionViewModel as dispatched actions:
 * onOptionSelected toggles an option, while the close icon and the bottom button both dispatch
 * CloseScreen.
 */
package app.screens2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import app.actions.CloseScreen
import app.actions2.ActionViewModel
import app.connectivity2.LabelResolver
import app.setup.ApplianceSetupScreen
import app.setup.InformationFieldItem
import app.setup.Instruction
import app.setup.MusketeerFlowSetupState
import app.setup.ProgressState
import com.google.android.gms.internal.measurement.d1_2
import provisioning.MusketeerOptionSelected
import theme.AppTheme

/** The step progress of a setup screen. */
val ApplianceSetupScreen.progress: ProgressState get() = stepState

/** Chooses [option] on the Musketeer flow setup screen (a second tap clears it). */
fun ActionViewModel.onOptionSelected(option: InformationFieldItem) {
    // Sends the inverse of the option's current flag: tapping a selected option asks for false,
    // which clears it, and tapping an unselected one asks for true.
    dispatch(MusketeerOptionSelected(option, !option.isSelected))
}

/** A setup screen's frame: [topBar], the step progress bar when [showProgress], then [content] (scrolling when [scrollable]). */
@Composable
fun SetupScaffold(
    scrollable: Boolean,
    showProgress: Boolean,
    topBar: @Composable () -> Unit,
    progressState: ProgressState?,
    content: @Composable ColumnScope.() -> Unit,
) {
    // The scaffold's inner padding goes on the outer column so neither the progress bar nor the
    // body sits under the top bar.
    Scaffold(topBar = topBar) { padding ->
        Column(Modifier.fillMaxSize().padding(padding)) {
            // Both conditions must hold: with showProgress true but a null progressState, no bar
            // is drawn.
            if (showProgress && progressState != null) {
                d1_2.a(Modifier, progressState)
            }
            // Both branches get the same horizontal inset; only the scroll is added conditionally,
            // and rememberScrollState keeps the scroll position across recompositions.
            val body = Modifier.fillMaxWidth().padding(horizontal = AppTheme.spacing.large)
            Column(if (scrollable) body.verticalScroll(rememberScrollState()) else body, content = content)
        }
    }
}

/** The options of one setting as radio rows; a tap hands the option to [onOptionSelected]. */
@Composable
fun OptionList(list: List<*>, enabled: Boolean, onOptionSelected: (InformationFieldItem) -> Unit) {
    Column {
        // The list is untyped, so entries of any other type are dropped instead of failing.
        for (item in list.filterIsInstance<InformationFieldItem>()) {
            // The whole row is the tap target and carries the radio-button role; with enabled
            // false a tap does nothing.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .selectable(item.isSelected, enabled, Role.RadioButton) { onOptionSelected(item) }
                    .padding(horizontal = 16.dp, vertical = 12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // With onClick null the radio button has no click handling of its own, so the
                // row's selectable is the single touch target.
                RadioButton(selected = item.isSelected, onClick = null, enabled = enabled)
                Text(text = item.label, modifier = Modifier.padding(start = 16.dp))
            }
        }
    }
}

/** The Musketeer flow setup screen's top bar: its header and a close button. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ProvisioningTopBar(labelResolver: LabelResolver, screenState: MusketeerFlowSetupState, viewModel: ActionViewModel) {
    TopAppBar(
        title = { Text(screenState.headerText) },
        actions = {
            IconButton(onClick = { viewModel.dispatch(CloseScreen) }) {
                Icon(Icons.Filled.Close, contentDescription = labelResolver.getString(screenState.quitHeaderKey))
            }
        },
    )
}

/** The Musketeer flow setup screen's body: the connection types, the ways to get the PNC, the turn-on instruction and the button. */
@Composable
fun ColumnScope.ProvisioningContent(screenState: MusketeerFlowSetupState, viewModel: ActionViewModel) {
    // weight(1f) gives this column all the height left in the parent, which keeps the button below
    // at the bottom while the options scroll.
    Column(Modifier.weight(1f).verticalScroll(rememberScrollState())) {
        TextOptionsRow(screenState.connectionTypesText, screenState.dynamicConnectionTypes, viewModel = viewModel)
        TextOptionsRow(screenState.getPncText, screenState.dynamicPncTypes, viewModel = viewModel)
        // The turn-on instruction shows only for Instruction.SHOW; any other value hides it.
        if (screenState.showInstruction == Instruction.SHOW) {
            Text(screenState.turnOnInstructionText, modifier = Modifier.padding(vertical = 16.dp))
        }
    }
    // Both lists need at least one selected entry. With a connection type chosen but no PNC way
    // chosen, or with either list empty, any returns false and the button stays disabled.
    val ready = screenState.dynamicConnectionTypes.any { it.isSelected } && screenState.dynamicPncTypes.any { it.isSelected }
    androidx.compose.material3.Button(
        onClick = { viewModel.dispatch(CloseScreen) },
        enabled = ready,
        modifier = Modifier.fillMaxWidth().padding(vertical = 16.dp),
    ) {
        Text(LabelResolver().getString(screenState.buttonTextKey))
    }
}
