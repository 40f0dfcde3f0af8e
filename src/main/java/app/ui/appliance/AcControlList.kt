package app.ui.appliance

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.capabilities2.WellbeingAc
import app.navigation4.ScreenType

/** The air conditioner's name and connection state over its expanded view. */
@Composable
fun ApplianceHeader(appliance: WellbeingAc) {
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        Text(appliance.name, style = MaterialTheme.typography.headlineSmall)
        Text(appliance.connectionState.toString(), style = MaterialTheme.typography.bodyMedium)
    }
}

/**
 * The air conditioner's controls, one row per setting screen with its current value; a tap opens
 * the screen's picker ([onOpenScreen]; [onSelectScreen] when [inSheet]). The page title shows once
 * the list is drawn ([isTitleHidden] set to false).
 */
@Composable
fun AcControlList(
    navController: NavController,
    appliance: WellbeingAc,
    isTitleHidden: MutableState<Boolean>,
    onSelectScreen: (ScreenType) -> Unit,
    onOpenScreen: (ScreenType) -> Unit,
    inSheet: Boolean,
) {
    LaunchedEffect(Unit) { isTitleHidden.value = false }
    val labels = org.koin.compose.koinInject<app.connectivity2.LabelResolver>()
    val callbacks = app.ui.ac.AcRemoteCallbacks(appliance.id, org.koin.compose.koinInject<app.viewmodel2.FlowViewModel>())
    val message = app.coroutine.timed.rememberRemoteMessage(appliance.id)
    Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
        // Power: a tap switches the air conditioner on or off.
        val isOn = appliance.power == wellbeing.RunState2.On
        app.coroutine.timed.RemoteValueRow(labels.getString("Home_Air_DeviceOff_Header"), labels.getString(if (isOn) "General_On" else "General_Off")) {
            callbacks.send("power", if (isOn) wellbeing.RunState2.Off else wellbeing.RunState2.On)
        }
        // The target temperature, one degree a step within the capabilities' range.
        app.coroutine.timed.RemoteStepper(
            labels.getString("TargetTemperature_Long_Header"),
            app.appliance32.WellbeingApplianceMiddleware.acTargetTemperature(appliance), " °C",
            app.appliance32.AirApplianceRules.targetTemperatureRange(appliance.capabilities), "TargetTemperature", message,
        ) { next ->
            val current = app.appliance32.WellbeingApplianceMiddleware.acTargetTemperature(appliance) ?: next
            callbacks.changeTargetTemperature(next - current)
        }
        app.coroutine.timed.RemoteMessage(labels, message)
    }
    val rows = listOf(
        ScreenType.Mode to appliance.mode.value,
        ScreenType.FanSpeed to appliance.fanSpeedSetting.value,
        // The air direction's flap oscillation (what its picker switches), the timer's reported time ("-" where none is set).
        ScreenType.AirDirection to appliance.airDirection.flapOscillate,
        ScreenType.Timer to (appliance.timer.stopTime?.takeIf { it > 0 } ?: appliance.timer.startTime?.takeIf { it > 0 } ?: "-"),
        ScreenType.Sleep to appliance.sleep.value,
        ScreenType.SelfClean to appliance.selfClean,
        ScreenType.GalriRix to appliance.galriRix,
    )
    Column(Modifier.fillMaxWidth()) {
        for ((screen, value) in rows) {
            Column(
                Modifier.fillMaxWidth()
                    .clickable { if (inSheet) onSelectScreen(screen) else onOpenScreen(screen) }
                    .padding(horizontal = 16.dp, vertical = 12.dp)
            ) {
                Text(screen.name, style = MaterialTheme.typography.titleMedium)
                Text(value.toString(), style = MaterialTheme.typography.bodyMedium)
            }
        }
    }
}
