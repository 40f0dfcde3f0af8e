package app.coroutine.timed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.api.Keys
import app.api.TextKey
import app.appliance.model.Appliance
import app.appliance32.AirApplianceRules
import app.appliance32.ApiError
import app.appliance32.InternalFailureAction
import app.appliance32.SetTargetHumidity
import app.appliance32.SettingRange
import app.appliance32.UpdateModeAction
import app.appliance32.UpdatePower
import app.appliance32.UpdateWorkMode
import app.care.debugmenu.AppState
import app.connectivity2.LabelResolver
import app.flags.GetPollenData
import app.payments.ops.ProgramStateMapper
import app.ui11.PollenModeCard
import androidx.navigation.NavController
import app.viewmodel2.FlowViewModel
import org.koin.compose.koinInject
import wellbeing.ApplianceMode2
import wellbeing.FanMode
import wellbeing.PurifierCapabilities
import wellbeing.RunState2
import wellbeing.SensorType
import wellbeing.SensorValue
import wellbeing.WellbeingAirPurifier
import wellbeing.WellbeingDehumidifier
import wellbeing.WellbeingPurifier
import wellbeing.WellbeingPurifierA5A7

/*
 * The air purifiers' (pureA9, wellA5A7) and the dehumidifier's expanded screens, which the tree
 * lacks, in their plainest working form: each shows the store's appliance of the
 * route's id (its name, power, mode, the setting values and readings it reports, its filter or tank)
 * and offers the remote actions of app.appliance32 that the store's middleware
 * (app.appliance32.WellbeingApplianceMiddleware) sends: a purifier's work mode (UpdateWorkMode) and
 * fan speed (InternalFailureAction), a dehumidifier's power (UpdatePower), mode (UpdateModeAction) and
 * target humidity (SetTargetHumidity). A value outside its setting's range (AirApplianceRules) is not sent and shows
 * AirApplianceRules.OUT_OF_RANGE; a command the cloud refused shows the middleware's message.
 */

/** The store's appliance [applianceId], as the store holds it now. */
@Composable
internal fun storeAppliance(applianceId: String): Appliance? {
    val store = koinInject<FlowViewModel>()
    val state by store.state.collectAsState()
    return (state as? AppState)?.applianceListState?.findAppliance(applianceId)
}

/** The message the screen shows: a refused value or what the store's middleware reported ([ApiError]). */
@Composable
internal fun rememberRemoteMessage(applianceId: String): MutableState<TextKey?> {
    val store = koinInject<FlowViewModel>()
    val message = remember(applianceId) { mutableStateOf<TextKey?>(null) }
    LaunchedEffect(applianceId) {
        store.events.collect { event -> if (event is ApiError) message.value = event.message }
    }
    return message
}

@Composable
internal fun RemoteTitle(text: String) {
    Text(text, style = MaterialTheme.typography.headlineSmall, modifier = Modifier.padding(bottom = 8.dp))
}

@Composable
internal fun RemoteHeader(text: String) {
    Text(text, style = MaterialTheme.typography.titleMedium, modifier = Modifier.padding(top = 16.dp, bottom = 4.dp))
}

/** A setting's title and value; a tap calls [onClick] where there is one. */
@Composable
internal fun RemoteValueRow(title: String, value: String, onClick: (() -> Unit)? = null) {
    val row = Modifier.fillMaxWidth().let { if (onClick != null) it.clickable { onClick() } else it }.padding(vertical = 8.dp)
    Row(row, horizontalArrangement = Arrangement.SpaceBetween) {
        Text(title, style = MaterialTheme.typography.bodyLarge)
        Text(value, style = MaterialTheme.typography.bodyLarge)
    }
}

/** One choice of a setting; the one [selected] is bold (and marked selected for accessibility). */
@Composable
internal fun RemoteChoice(text: String, selected: Boolean, onClick: () -> Unit) {
    Text(
        text,
        modifier = Modifier.fillMaxWidth().semantics { this.selected = selected }.clickable { onClick() }.padding(vertical = 8.dp),
        fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal,
    )
}

/**
 * A numeric setting: its title, its value, and a "-" and a "+" that ask for the value one step of
 * [range] lower or higher ([onSet]); a step that leaves the range shows [message]'s refusal
 * instead. The buttons' tags are "[tag] -" and "[tag] +".
 */
@Composable
internal fun RemoteStepper(
    title: String,
    value: Int?,
    unit: String,
    range: SettingRange,
    tag: String,
    message: MutableState<TextKey?>,
    onSet: (Int) -> Unit,
) {
    Row(Modifier.fillMaxWidth().padding(vertical = 8.dp), horizontalArrangement = Arrangement.SpaceBetween) {
        Text(title, Modifier.weight(1f), style = MaterialTheme.typography.bodyLarge)
        Row(horizontalArrangement = Arrangement.spacedBy(16.dp)) {
            for ((sign, steps) in listOf("-" to -1, "+" to 1)) {
                Text(
                    sign,
                    style = MaterialTheme.typography.titleLarge,
                    modifier = Modifier.testTag("$tag $sign").clickable {
                        val next = value?.let { range.stepFrom(it, steps) }
                        if (next == null) message.value = Keys.keyOf(AirApplianceRules.OUT_OF_RANGE) else { message.value = null; onSet(next) }
                    },
                )
                if (sign == "-") Text(value?.let { "$it$unit" } ?: "-", style = MaterialTheme.typography.titleLarge)
            }
        }
    }
}

@Composable
internal fun RemoteMessage(labels: LabelResolver, message: MutableState<TextKey?>) {
    message.value?.let { Text(labels.getString(it), color = MaterialTheme.colorScheme.error, modifier = Modifier.padding(vertical = 8.dp)) }
}

/**
 * The readings an air appliance reports: each sensor's title (its type where it has none) and value,
 * and its outdoor value where its outdoor line shows (under the outdoor zone's title, "Outdoor_Title");
 * a tap on one opens that sensor's detail ([onOpen], where the caller passes it).
 */
@Composable
internal fun RemoteReadings(labels: LabelResolver, readings: List<SensorValue>, onOpen: ((SensorType) -> Unit)? = null) {
    if (readings.isEmpty()) return
    RemoteHeader(labels.getString("AirQuality_Short"))
    val number: (Float) -> String = { if (it % 1f == 0f) it.toInt().toString() else it.toString() }
    for (reading in readings) {
        val title = reading.titleKey?.let { labels.getString(it) }?.takeIf { it.isNotBlank() } ?: reading.type.name
        val open = onOpen?.let { open -> { open(reading.type) } }
        RemoteValueRow(title, reading.value?.let(number) ?: "-", open)
        val outdoor = reading.outdoorValue?.takeIf { reading.outdoorStyle != wellbeing.LineStyle.Hidden } ?: continue
        RemoteValueRow(labels.getString(app.airpurifier.ui.Zone.OUTDOOR.label), number(outdoor), open)
    }
}

/** What the purifier screen shows of the purifier classes the tree holds. */
private class PurifierView(
    val name: String,
    val workMode: FanMode,
    val fanSpeed: Int,
    val readings: List<SensorValue>,
    val capabilities: PurifierCapabilities?,
    val filterLife: String?,
)

private fun purifierView(appliance: Appliance?): PurifierView? = when (appliance) {
    is WellbeingPurifier -> PurifierView(appliance.name, appliance.workMode, appliance.fanSpeed, appliance.sensorValues, appliance.capabilities, appliance.filter?.life?.let { "$it %" })
    is WellbeingAirPurifier -> PurifierView(appliance.name, appliance.workMode, appliance.fanSpeed, appliance.sensorValues, appliance.capabilities, appliance.filterLifeValue.takeIf { it.isNotBlank() })
    is WellbeingPurifierA5A7 -> PurifierView(appliance.nativeName, appliance.workMode, appliance.fanSpeed, appliance.sensorValues, appliance.capabilities, null)
    else -> null
}

/** The modes a dehumidifier's remote offers: those its mode action (UpdateModeAction) carries, as app.device.ui.SettingCallbacks kind 2 passes them. */
internal val DEHUMIDIFIER_MODES = ApplianceMode2.entries.filter { it != ApplianceMode2.NotSet }

/** The modes a purifier's remote offers (switching off is the power row's). */
internal val PURIFIER_MODES = listOf(FanMode.Auto, FanMode.Manual)

/**
 * An air purifier's expanded screen: power, work mode, fan speed, the air quality it reports (a tap
 * on a reading opens its detail, [onOpenValue]), its filter's remaining life and, where the screen
 * is a destination of [navController] that names the appliance, the tree's pollen mode card
 * (PollenModeCard, whose tap leads to the pollen screens). On opening it asks the store for the
 * purifier's pollen mode (GetPollenData, what the card asks when shown), which the card reads, and on each
 * resume its latest outdoor PM2.5 value (LoadLatestOutdoorAirQualityValue).
 */
@Composable
fun PurifierRemoteScreen(applianceId: String, onOpenValue: ((SensorType) -> Unit)? = null, navController: NavController? = null) {
    val store = koinInject<FlowViewModel>()
    val labels = koinInject<LabelResolver>()
    val message = rememberRemoteMessage(applianceId)
    LaunchedEffect(applianceId) { store.dispatch(GetPollenData(applianceId)) }
    // Each return to the screen asks for the latest outdoor PM2.5 value (the tree's ON_RESUME observer, DispatchAction kind 1).
    val actions = org.koin.androidx.compose.koinViewModel<app.actions2.ActionViewModel>()
    val onLifecycleEvent: (androidx.lifecycle.LifecycleOwner, androidx.lifecycle.Lifecycle.Event) -> Unit =
        remember(actions, applianceId) { { owner, event -> app.handlers.DispatchAction(1, actions, applianceId).invoke(owner, event) } }
    app.screens2.OnLifecycleEvent(onLifecycleEvent)
    val purifier = purifierView(storeAppliance(applianceId)) ?: return
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp)) {
        RemoteTitle(purifier.name)
        val isOn = purifier.workMode != FanMode.PowerOff
        RemoteValueRow(labels.getString(FanMode.PowerOff.stringKey()), labels.getString(if (isOn) "General_On" else "General_Off")) {
            store.dispatch(UpdateWorkMode(applianceId, if (isOn) FanMode.PowerOff else FanMode.Auto, progress = {}))
        }
        RemoteHeader(labels.getString("Remote_Mode_Title"))
        for (mode in PURIFIER_MODES) {
            RemoteChoice(labels.getString(mode.stringKey()), mode == purifier.workMode) {
                store.dispatch(UpdateWorkMode(applianceId, mode, progress = {}))
            }
        }
        RemoteStepper(
            labels.getString("Remote_FanSpeed_NoPlaceholder"), purifier.fanSpeed, "", AirApplianceRules.fanSpeedRange(purifier.capabilities),
            "FanSpeed", message,
        ) { store.dispatch(InternalFailureAction(applianceId, it)) }
        RemoteMessage(labels, message)
        RemoteReadings(labels, purifier.readings, onOpenValue)
        purifier.filterLife?.let {
            RemoteHeader(labels.getString("DeviceInformation_ParticleFilter_Header"))
            RemoteValueRow(labels.getString("AirFilter_Title"), it)
        }
        navController?.let { PollenModeCard(it, showDialog = true) }
    }
}

/**
 * The dehumidifier's expanded screen: power, mode, target humidity (with the humidity it reads),
 * fan speed, the readings it reports (a tap on one opens its detail, [onOpenValue]) and its water tank.
 */
@Composable
fun DehumidifierRemoteScreen(applianceId: String, onOpenValue: ((SensorType) -> Unit)? = null) {
    val store = koinInject<FlowViewModel>()
    val labels = koinInject<LabelResolver>()
    val message = rememberRemoteMessage(applianceId)
    val dehumidifier = storeAppliance(applianceId) as? WellbeingDehumidifier ?: return
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp)) {
        RemoteTitle(dehumidifier.name)
        val isOn = dehumidifier.power == RunState2.On
        RemoteValueRow(labels.getString("Home_Air_DeviceOff_Header"), labels.getString(if (isOn) "General_On" else "General_Off")) {
            store.dispatch(UpdatePower(applianceId, if (isOn) RunState2.Off else RunState2.On) {})
        }
        val mode = (dehumidifier.mode.option ?: dehumidifier.mode.value)?.toString().orEmpty()
        RemoteValueRow(labels.getString("Remote_Mode_Title"), mode)
        for (choice in DEHUMIDIFIER_MODES) {
            RemoteChoice(labels.getString(choice.getLabel()), choice.toString().equals(mode, ignoreCase = true)) {
                store.dispatch(UpdateModeAction(applianceId, choice, ProgramStateMapper(18)))
            }
        }
        RemoteStepper(
            labels.getString("TargetHumidity_Title"), dehumidifier.targetHumidity, " %",
            AirApplianceRules.targetHumidityRange(dehumidifier.capabilities), "TargetHumidity", message,
        ) { store.dispatch(SetTargetHumidity(applianceId, it, ProgramStateMapper(18))) }
        RemoteMessage(labels, message)
        RemoteValueRow(labels.getString("Filter_Humidity"), "${dehumidifier.sensorHumidity} %")
        RemoteValueRow(labels.getString("Remote_FanSpeed_NoPlaceholder"), (dehumidifier.fanSpeedSetting.option ?: dehumidifier.fanSpeedSetting.value)?.toString().orEmpty())
        RemoteReadings(labels, dehumidifier.sensorValues, onOpenValue)
        RemoteHeader(labels.getString("Feed_Dehum_DrainBucket_Header"))
        val tankFull = dehumidifier.waterTankFull?.toBooleanStrictOrNull() == true
        RemoteValueRow(
            labels.getString(if (tankFull) "Error_WaterTankFull_Header" else "DrainBucket_Body"),
            dehumidifier.waterBucketLevel?.let { "$it %" } ?: "-",
        )
    }
}
