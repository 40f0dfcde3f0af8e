package app.ui10

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.ListItem
import androidx.compose.material3.Slider
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import slider.SliderValues
import androidx.compose.material3.Text
import androidx.compose.foundation.clickable
import app.brightness.FilterKind
import app.ui.screens.RouteNavigator
import localization.localizedString
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.connectivity2.LabelResolver
import devices.DeviceConnection
import hood.HoodRemoteState
import hood.HoodRemoteViewModel
import menu.MeatballMenu
import status.ConnectionStateHolder

/** The drawable of a screen's meatball menu button: none without a menu or entries. */
fun menuIcon(menu: MeatballMenu?): String? =
    if (menu != null && menu.items.isNotEmpty()) "iconMeatball" else null

/**
 * The body of the hood's remote screen: the fan and light controls; a click on the fan speed or
 * colour temperature card ([selectedIndex]: 0 fan speed, 2 colour temperature, -1 none) opens its
 * slider below the controls, whose value goes to the hood when released; a click on the timer card
 * opens the hood's fan timer screen (app.ui.screens.RouteNavigator kind 12, the route
 * "hoodFanTimerViewRoute/{applianceId}"). A bar shows while the connection
 * refreshes the hood's state. Below them, the state of the hood's odor and grease filters; a tap
 * on one opens that filter's screen (the route "hoodFilterViewRoute/{applianceId}/{selectedFilterType}").
 */
@Composable
fun HoodRemoteContent(
    navController: NavController,
    state: HoodRemoteState,
    @Suppress("UNUSED_PARAMETER") connection: DeviceConnection?,
    viewModel: HoodRemoteViewModel,
    labelResolver: LabelResolver,
    applianceId: String?,
    connectionState: ConnectionStateHolder,
    selectedIndex: MutableIntState,
) {
    Column(Modifier.verticalScroll(rememberScrollState())) {
        if (connectionState.refreshing.value) {
            LinearProgressIndicator(Modifier.fillMaxWidth())
        }
        renderControls(
            state,
            viewModel,
            labelResolver,
            onFanSpeedClick = { selectedIndex.intValue = 0 },
            onTimerClick = { applianceId?.let { RouteNavigator(navController, it, 12).invoke() } },
            onColorTemperatureClick = { selectedIndex.intValue = 2 },
        )
        val index = selectedIndex.intValue
        val values = when (index) {
            0 -> state.fanSpeed
            1 -> state.timer
            2 -> state.colorTemperature
            else -> null
        }
        if (index >= 0 && values != null) {
            HoodSlider(
                modifier = Modifier.padding(horizontal = 16.dp).fillMaxWidth(),
                values = values,
                enabled = state.isOnline && !state.isBusy,
                onValueChangeFinished = { viewModel.setControl(index, it) },
            )
        }
        HoodFilterRow(localizedString(labelResolver, "OdourFilters_Title"), state.odorFilterLabel) {
            applianceId?.let { navController.navigate("hoodFilterViewRoute/$it/${FilterKind.ODOR.name}") }
        }
        HoodFilterRow(localizedString(labelResolver, "GreaseFilters_Title"), state.greaseFilterLabel) {
            applianceId?.let { navController.navigate("hoodFilterViewRoute/$it/${FilterKind.GREASE.name}") }
        }
    }
}

/** One filter of the hood: its [title] and its state ([value]); a tap runs [onClick]. */
@Composable
private fun HoodFilterRow(title: String, value: String, onClick: () -> Unit) {
    ListItem(
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick),
        headlineContent = { Text(title) },
        supportingContent = { Text(value) },
    )
}

/**
 * The slider of one hood control: [values]' range in whole steps, starting at its value; the value
 * the user lets go at goes to [onValueChangeFinished].
 */
@Composable
private fun HoodSlider(modifier: Modifier, values: SliderValues, enabled: Boolean, onValueChangeFinished: (Float) -> Unit) {
    val position = remember(values) { mutableFloatStateOf(values.value.coerceIn(values.min, values.max)) }
    val steps = (values.max - values.min).toInt() - 1
    Slider(
        value = position.floatValue,
        onValueChange = { position.floatValue = it },
        onValueChangeFinished = { onValueChangeFinished(position.floatValue) },
        valueRange = values.min..values.max,
        steps = if (steps in 1..100) steps else 0,
        enabled = enabled,
        modifier = modifier,
    )
}
