package app.ui11

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.appliance.config.RinseOption
import app.care.control.CareControlState
import app.care.control.CareControlViewModel
import app.care.control.CareRules
import app.connectivity2.LabelResolver
import app.elneto.DefaultExtraRinseContainer
import app.elneto.DefaultExtraRinseTabsResourceData
import app.navigation4.NavigationActionLambda
import componentvalue.EcpApplianceComponent
import componentvalue.OptionsSelector
import componentvalue.SelectorValue
import options.ApplianceOption
import org.koin.androidx.compose.koinViewModel

// The care graph's extra rinse default tabs screen (ToExtraRinseDefaultTabsScreen), in its plainest
// working form: the washer's default extra rinse as the tree models it
// (DefaultExtraRinseContainer, as WasherDryerAppliance.getExtraRinseState builds it), one tab per rinse
// setting, the selected one marked; a tab's tap goes through the tree's handler of a rinse tab
// (NavigationActionLambda kind 6), whose option for the picked setting is sent.

/**
 * The default extra rinse of [state]'s appliance: its option (the property [path] with the choices its
 * capabilities name), the selected rinse setting (EXTRA_RINSE_OFF where it reports none or an unknown
 * one), the rinse settings it offers, and the option's title and description.
 */
fun extraRinseDefaultContainer(state: CareControlState, path: String, labels: LabelResolver): DefaultExtraRinseContainer {
    val current = state.appliance?.value(path)?.toString()
    val option = ApplianceOption(EcpApplianceComponent(path, OptionsSelector(state.choices[path].orEmpty().map { SelectorValue(it, false) }, current.orEmpty())))
    return DefaultExtraRinseContainer(
        defaultExtraRinseComponent = option,
        defaultExtraRinseTabsData = DefaultExtraRinseTabsResourceData(
            optionTitle = labels.label("Option_Care_ExtraRinseDefault"),
            optionDescription = labels.label("Option_Care_ExtraRinseDefault_Options_Desc"),
        ),
        isEnabled = !state.busy,
        rinseModesOptions = RinseOption.getAvailableRinseOptions(option),
        selectedDefaultExtraRinse = RinseOption.findRinseOptionByName(current) ?: RinseOption.EXTRA_RINSE_OFF,
    )
}

/** The extra rinse default tabs: the title and description, the selected setting, and one tab per setting. */
@Composable
fun ExtraRinseDefaultTabsBody(onBack: () -> Unit) {
    val viewModel: CareControlViewModel = koinViewModel()
    val state by viewModel.state.collectAsState()
    val labels = remember { LabelResolver() }
    val path = CareSetting.ExtraRinseDefault.path
    val container = extraRinseDefaultContainer(state, path, labels)
    // Kind 6 hands on the option holding the picked setting.
    val onPick: (Any?) -> Unit = { picked ->
        (picked as? ApplianceOption)?.value?.let { viewModel.select(path, CareRules.valueOf(it)) }
    }
    CareScreenFrame(name = "ExtraRinseDefaultTabsScreen", title = container.resource.optionTitle, onBack = onBack) {
        Text(container.resource.optionDescription, Modifier.padding(vertical = 8.dp))
        Row(Modifier.fillMaxWidth().padding(vertical = 4.dp), horizontalArrangement = Arrangement.SpaceBetween) {
            Text(labels.label(path))
            Text(labels.label(container.value.name))
        }
        state.message?.let { Text(labels.label(it), Modifier.padding(vertical = 8.dp)) }
        val tabs = container.sortedRange
        if (tabs.isNotEmpty()) {
            TabRow(selectedTabIndex = tabs.indexOf(container.value).coerceAtLeast(0)) {
                tabs.forEachIndexed { index, rinse ->
                    Tab(
                        selected = rinse == container.value,
                        enabled = container.isEnabled,
                        onClick = { NavigationActionLambda(container, onPick, index, 6).invoke() },
                        text = { Text(labels.label(rinse.name)) },
                    )
                }
            }
        }
    }
}
