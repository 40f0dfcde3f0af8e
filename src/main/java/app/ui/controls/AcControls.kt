package app.ui.controls

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import app.actions2.ActionViewModel
import app.cooking.ui.ViewActionFunction
import navigation.RouteNavigator
import org.koin.androidx.compose.koinViewModel
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.appliance.model.Appliance
import app.capabilities2.WellbeingAc
import app.navigation4.ScreenType
import app.state.GalriRix
import app.ui.ac.AcRemoteCallbacks
import app.ui.ac.remoteState
import settings.OnOffState
import wellbeing.ControlSource

// The setting pickers of the air conditioner's control sheet: each lists the setting's choices
// (the current one bold); a pick is sent for the appliance and the sheet goes on with onDone.

@Composable
private fun AcOptionList(title: String, options: List<Any?>, selected: Any?, onPick: (Any?) -> Unit) {
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        Text(title, style = MaterialTheme.typography.titleMedium)
        for (option in options) {
            Text(
                option.toString(),
                modifier = Modifier.fillMaxWidth().clickable { onPick(option) }.padding(vertical = 12.dp),
                fontWeight = if (option == selected) FontWeight.Bold else FontWeight.Normal,
            )
        }
    }
}

/**
 * The mode picker ("Mode"): the modes the appliance offers. A pick runs the tree's mode change action
 * (ViewActionFunction kind 0): it opens the drain information of a mode that drains, once (its step of the
 * appliance's drain instructions, recording the mode as used in the store), and sends the mode; the sheet
 * then goes on with onDone, unless the drain information opened over it.
 */
@Composable
fun ModeControl(appliance: WellbeingAc, navController: NavController, onDone: () -> Unit) {
    val store: ActionViewModel = koinViewModel()
    val appState = store.state.collectAsState()
    AcOptionList("Mode", appliance.modeOptions.map { it.value }, appliance.mode.value) { picked ->
        val changed = appliance.copy(mode = appliance.modeOptions.first { it.value == picked })
        val shown = navController.currentBackStackEntry
        ViewActionFunction(
            store, null, changed, { appliance.remoteState().send("mode", picked) },
            mutableStateOf(appState.value), RouteNavigator(navController), 0,
        )()
        // Where the drain information opened, going back from it returns to this sheet.
        if (navController.currentBackStackEntry == shown) onDone()
    }
}

/** The fan speed picker ("FanSpeed"). */
@Composable
fun FanSpeedControl(appliance: WellbeingAc, onDone: () -> Unit) {
    AcOptionList("FanSpeed", appliance.fanSpeedSettingOptions.map { it.value }, appliance.fanSpeedSetting.value) {
        appliance.remoteState().send("fanSpeedSetting", it)
        onDone()
    }
}

/** The air direction picker ("AirDirection"): the direction now, to switch on or off. */
@Composable
fun AirDirectionControl(appliance: WellbeingAc, onDone: () -> Unit) {
    AcOptionList("AirDirection", OnOffState.entries, null) {
        appliance.remoteState().send("airDirection", it)
        onDone()
    }
}

/** The timer picker ("Timer"): the timer lengths the appliance offers. */
@Composable
fun TimerControl(appliance: WellbeingAc, onDone: () -> Unit, onSelectScreen: (ScreenType) -> Unit) {
    AcOptionList("Timer", appliance.timerOptions, null) {
        appliance.remoteState().send("timer", it)
        onDone()
    }
}

/** The sleep mode picker ("Sleep"). */
@Composable
fun SleepControl(
    device: Appliance,
    options: List<OnOffState>,
    selected: OnOffState,
    callbacks: AcRemoteCallbacks,
    onDone: () -> Unit,
    onSelectScreen: (ScreenType) -> Unit,
) {
    AcOptionList("Sleep", options, selected) {
        callbacks.send("sleep", it)
        onDone()
    }
}

/** The self clean switch ("SelfClean"). */
@Composable
fun SelfCleanControl(device: Appliance, selected: OnOffState, onDone: () -> Unit, onSelectScreen: (ScreenType) -> Unit) {
    val callbacks = AcRemoteCallbacks(device.id, org.koin.java.KoinJavaComponent.get(app.viewmodel2.FlowViewModel::class.java))
    AcOptionList("SelfClean", OnOffState.entries, selected) {
        callbacks.send("selfClean", it)
        onDone()
    }
}

/** The fan swing picker ("GalriRix"); [source] says whether the remote or a routine task sets it. */
@Composable
fun GalriRixControl(
    device: Appliance,
    options: List<GalriRix>,
    selected: GalriRix,
    callbacks: AcRemoteCallbacks,
    source: ControlSource,
    onChanged: ((GalriRix) -> Unit)?,
    onDone: () -> Unit,
) {
    AcOptionList("GalriRix", options, selected) {
        val swing = it as GalriRix
        if (source == ControlSource.Remote) callbacks.send("galriRix", swing) else onChanged?.invoke(swing)
        onDone()
    }
}
