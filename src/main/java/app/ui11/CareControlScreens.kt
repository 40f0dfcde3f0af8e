package app.ui11

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.care.control.CareControlState
import app.care.control.CareControlViewModel
import app.care.control.CareRules
import app.care2.CareAppliance
import app.connectivity2.LabelResolver
import app.navigation13.Destination2 as Destination
import componentvalue.OptionKey
import org.koin.androidx.compose.koinViewModel

// The working care screens of the care graph (app/ui11/CareNavigation.kt): the appliance's screen
// (state, program, options, cycle commands) and one screen per setting (the settings menu is the
// tree's appliance menu, app/ui11/CareScreens.kt's CareMeatBallMenuScreen). Each
// reads the selected care appliance and its choices from CareControlViewModel (one per back stack
// entry) and hands what the user picks to it. Texts are label keys (the label of the key).

/** The settings of the care appliances: the care route of each setting's screen and the property it sets. */
enum class CareSetting(val route: String, val path: String) {
    WaterHardness("ToWaterHardnessScreen", OptionKey.WaterHardness.key),
    WaterElneto("ToWaterElnetoScreen", OptionKey.WaterElneto.key),
    RinseAidLevel("ToRinseAidLevel", OptionKey.RinseAidLevel.key),
    DisplayBrightness("ToDisplayBrightnessScreen", OptionKey.DisplayBrightness.key),
    EndOfCycleSound("ToEndOfCycleSoundScreen", OptionKey.EndOfCycleSound.key),
    ApplianceSounds("ToApplianceSounds", OptionKey.KeySoundTone.key),
    WifiAlwaysOn("ToWifiAlwaysOn", OptionKey.NetworkInterfaceAlwaysOn.key),
    PersistentRemoteControl("ToPersistentRemoteControl", OptionKey.PersistentRemoteControl.key),
    ExtraRinseDefault("ToExtraRinseDefaultScreen", OptionKey.DefaultExtraRinse.key),
    SoftPlus("ToSoftPlusScreen", OptionKey.DefaultSoftPlus.key),
    AntiCreaseSnooze("ToAntiCreaseSnoozeScreen", OptionKey.AntiCrease.key);

    /** Whether [state]'s appliance has this setting: it reports it or its capabilities name it. */
    fun isOffered(state: CareControlState): Boolean =
        state.appliance?.reported?.containsKey(path) == true || state.choices.containsKey(path)
}

/** The text of a value as shown: a label of the value's name. */
private fun LabelResolver.valueText(value: Any?): String = if (value == null) "-" else label(value.toString())

/** A row of a [label] key's text and a [value]. */
@Composable
private fun CareValueRow(labels: LabelResolver, label: String, value: String) {
    Row(Modifier.fillMaxWidth().padding(vertical = 4.dp), horizontalArrangement = Arrangement.SpaceBetween) {
        Text(labels.label(label))
        Text(value)
    }
}

/** The choices of the property [path]: one radio row per value, the current one selected; a tap picks it. */
@Composable
private fun CareChoices(
    labels: LabelResolver,
    state: CareControlState,
    path: String,
    onPick: (String) -> Unit,
) {
    val current = state.appliance?.value(path)?.toString()
    for (choice in state.choices[path].orEmpty()) {
        Row(
            Modifier.fillMaxWidth()
                .selectable(selected = choice == current, enabled = !state.busy, role = Role.RadioButton) { onPick(choice) }
                .padding(vertical = 4.dp),
        ) {
            RadioButton(selected = choice == current, onClick = null)
            Text(labels.valueText(choice), Modifier.padding(start = 8.dp))
        }
    }
}

/** The message of the last refused or failed change, where there is one. */
@Composable
private fun ColumnScope.CareMessage(labels: LabelResolver, state: CareControlState) {
    state.message?.let { Text(labels.label(it), Modifier.padding(vertical = 8.dp)) }
}

/**
 * The care appliance's screen: its state, selected program, cycle phase, remaining time and door;
 * the programs to pick from; the options of the program (each property of its user selections
 * that the capabilities name, and the delayed start); the cycle commands of its state; and its
 * settings menu ([onMenu]).
 */
@Composable
fun CareApplianceScreenBody(navController: NavController, onMenu: () -> Unit) {
    val viewModel: CareControlViewModel = koinViewModel()
    val state by viewModel.state.collectAsState()
    val labels = remember { LabelResolver() }
    val appliance = state.appliance
    CareScreenFrame(name = "CareHomeScreen", title = appliance?.name, onBack = { navController.navigateUp() }) {
        if (appliance == null) return@CareScreenFrame
        Column(Modifier.verticalScroll(rememberScrollState())) {
            CareValueRow(labels, OptionKey.ApplianceState.key, labels.valueText(appliance.applianceState.state))
            CareValueRow(labels, OptionKey.Program.key, labels.valueText(appliance.program))
            CareValueRow(labels, CareAppliance.CYCLE_PHASE, labels.valueText(appliance.cyclePhase))
            CareValueRow(labels, OptionKey.TimeToEnd.key, "${appliance.timeToEnd / 60} min")
            CareValueRow(labels, OptionKey.DoorState.key, labels.valueText(appliance.doorState))
            CareMessage(labels, state)
            Text(labels.label("Programs"), Modifier.padding(top = 12.dp))
            CareChoices(labels, state, CareAppliance.PROGRAM) { viewModel.select(CareAppliance.PROGRAM, it) }
            for (path in state.choices.keys.filter { isOption(it) }) {
                CareValueRow(labels, path.substringAfterLast('/'), labels.valueText(appliance.value(path)))
                CareChoices(labels, state, path) { viewModel.select(path, CareRules.valueOf(it)) }
            }
            Row(Modifier.fillMaxWidth().padding(top = 12.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                for (command in CareRules.commands(appliance)) {
                    Button(onClick = { viewModel.sendCommand(command) }, enabled = !state.busy) { Text(labels.label(command.name)) }
                }
            }
            // The care advisor is offered for washers and dryers (CareAdvisorSupportedUseCase's rule).
            if (appliance.type.isCare()) {
                Button(onClick = { navController.navigate("ToCareAdvisorIntro") }, modifier = Modifier.fillMaxWidth().padding(top = 12.dp)) {
                    Text(labels.label("CareAdvisor_Title"))
                }
            }
            // An appliance with a delayed start has the care scheduler (the care graph's SchedulerScreen,
            // whose header is StartLater_Header): when to start it, the cheapest-energy start among them.
            if (state.choices.containsKey(OptionKey.StartTime.key)) {
                Button(onClick = { navController.navigate(Destination.SchedulerScreen.name) }, modifier = Modifier.fillMaxWidth().padding(top = 12.dp)) {
                    Text(labels.label("StartLater_Header"))
                }
            }
            Button(onClick = onMenu, modifier = Modifier.fillMaxWidth().padding(top = 12.dp)) { Text(labels.label("Settings")) }
        }
    }
}

/** An option of the program: a user selection other than the program, or the delayed start. */
private fun isOption(path: String): Boolean =
    (path.startsWith(CareAppliance.USER_SELECTIONS + "/") && path != CareAppliance.PROGRAM) || path == OptionKey.StartTime.key

/** The screen of one [setting]: its current value and its choices; a tap sets the value picked; [actions] below. */
@Composable
fun CareSettingScreenBody(setting: CareSetting, actions: List<Pair<String, () -> Unit>> = emptyList(), onBack: () -> Unit) {
    val viewModel: CareControlViewModel = koinViewModel()
    val state by viewModel.state.collectAsState()
    val labels = remember { LabelResolver() }
    CareScreenFrame(name = setting.name, onBack = onBack, actions = actions) {
        CareValueRow(labels, setting.path, labels.valueText(state.appliance?.value(setting.path)))
        CareMessage(labels, state)
        CareChoices(labels, state, setting.path) { viewModel.select(setting.path, CareRules.valueOf(it)) }
    }
}
