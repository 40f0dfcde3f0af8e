/*
 * Builds the fan speed editor for one routine action, and separately parses a Gson object into a
 * ViewEvent.FlutterBuildTime. The composable reads the ActionViewModel store, finds the action's
 * appliance and its FanSettings, and shows nothing if either is missing. It then shows a header,
 * an Auto/Manual selector, a fan speed slider and the options for the chosen mode. All three
 * controls pass the same ApplianceValueItem to the view model with each change.
 */
@file:JvmName("FanSpeedSettings")
package app.ui11

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.actions2.ActionViewModel
import app.api.Keys
import app.automation.ControlEvent
import app.components.ItemSelector
import app.slider.SliderRange
import app.settings3.FanSettings
import app.slider.SliderConfig
import app.connectivity2.LabelResolver
import app.connectivity2.ResourceStrings
import theme.AppTheme
import app.components.ListItem
import app.components.ListItems
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import kotlinx.coroutines.flow.asStateFlow
import org.koin.androidx.compose.koinViewModel
import wellbeing.ApplianceValueItem
import wellbeing.FanMode
import com.datadog.android.rum.model.ViewEvent

@Composable fun FanSpeedContent(routineAction: ControlEvent, isActive: Boolean) {
    val viewModel = koinViewModel<ActionViewModel>()
    // The store's state is collected here, so every store update recomposes this content and
    // rebuilds every derived value below.
    val state = viewModel.store.state.asStateFlow().collectAsState().value
    val applianceState = state.coreState.applianceListState
    val properties = routineAction.properties
    val applianceId = properties.applianceId ?: ""
    // Both early returns leave the Column unemitted, so the screen shows nothing for an unknown
    // appliance or a non-FanSettings action state.
    val appliance: ApplianceValueItem  = applianceState.getAppliance(applianceId) as? ApplianceValueItem ?: return
    val purifierState = properties.actionState as? FanSettings ?: return

    val labelResolver = LabelResolver()

    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top ) {
        AppText(
            modifier = Modifier.padding(start = 8.dp, top = 40.dp, end = 8.dp, bottom = 2.dp),
            text = ResourceStrings.resolve(Keys.textKey("Remote_Controls_Subheader")),
            style = AppTheme.typography.subheader,
            color = AppTheme.colors.textSecondary, )

        // Any mode other than Manual is shown as Auto, so Auto also stands for the null or unknown
        // values of purifierState.mode.
        val currentMode = if (purifierState.mode == FanMode.Manual) FanMode.Manual else FanMode.Auto
        // Items are keyed by enum name, which lets the selector callback map the key back with
        // FanMode.valueOf.
        val modeItems = listOf(FanMode.Auto, FanMode.Manual).map { mode -> ListItem(key = mode.name, text = ResourceStrings.resolve(mode.label())) }
        // The slider subtitle is set only in Auto mode, and null is passed to
        // ResourceStrings.resolve otherwise.
        val smartModeDescription = if (currentMode == FanMode.Auto) Keys.textKey("Remote_SmartMode_Description") else null
        val capabilities = appliance.currentStatus

        // A missing status or minimum gives 0, and a missing level gives 0 for currentSpeed.
        val minSpeed = capabilities?.minFanSpeed ?: 0
        val currentSpeed = purifierState.level ?: 0
        // Shared with the selector and slider callbacks, which read and update it.
        var fanSpeed = purifierState.sensorValue ?: minSpeed

        // A mode change sends the fanSpeed value as it was last set by the slider callback.
        ItemSelector(
            modifier = Modifier.padding(top = 12.dp),
            isEnable = !isActive,
            items = ListItems(modeItems),
            selectedKey = currentMode.name,
            onModeSelected = { key -> viewModel.onModeSelected(appliance, FanMode.valueOf(key), fanSpeed) }, )
        // A range is built only while isActive is true, and its last argument is currentSpeed -
        // minSpeed - 1; for example, minSpeed 1 and level 5 give 3. The slider is read-only unless
        // the action is active and in Manual mode.
        SliderSetting(
            modifier = Modifier.padding(top = AppTheme.dimensions.spacingMedium).testTag("Air purifier fan speed"),
            title = ResourceStrings.resolve(Keys.textKey("Remote_FanSpeed_NoPlaceholder")),
            subtitle = ResourceStrings.resolve(smartModeDescription),
            enabled = !isActive,
            config = SliderConfig(
                range = if (!isActive) null else SliderRange(fanSpeed.toFloat(), minSpeed.toFloat(), currentSpeed.toFloat(), currentSpeed - minSpeed - 1),
                readOnly = !isActive || currentMode == FanMode.Auto,
                enabled = isActive,
                onValueChange = { value ->
                    fanSpeed = value
                    viewModel.onFanSpeedChanged(appliance, value)
                }, ), )

        // The option is held locally and set before the view model is told, so the closure keeps
        // the newest pick.
        var selectedOption = purifierState.option
        // Visibility is fixed at true, so the options are always shown and never animate in or
        // out.
        AnimatedVisibility(visible = true) {
            FanModeOptions(
                mode = currentMode,
                labelResolver = labelResolver,
                selectedOption = selectedOption,
                isActive = isActive,
                onOptionSelected = { option ->
                    selectedOption = option
                    viewModel.onOptionSelected(appliance, option)
                }, )
        }
    }
}

/**
 * The keys min, max and average are required, and metric_max may be absent. A missing required key
 * gives null from get and then a NullPointerException. That exception, IllegalStateException and
 * NumberFormatException are each rethrown as a JsonParseException that keeps the cause.
 */
fun parseFlutterBuildTime(jsonObject: JsonObject): ViewEvent.FlutterBuildTime {
    try {
        val min = jsonObject.get("min").asNumber
        val max = jsonObject.get("max").asNumber
        val average = jsonObject.get("average").asNumber
        val metricMax = jsonObject.get("metric_max")?.asNumber
        return ViewEvent.FlutterBuildTime(min, max, average, metricMax)
    } catch (e: IllegalStateException) {
        throw JsonParseException("Unable to parse json into type FlutterBuildTime", e)
    } catch (e: NumberFormatException) {
        throw JsonParseException("Unable to parse json into type FlutterBuildTime", e)
    } catch (e: NullPointerException) {
        throw JsonParseException("Unable to parse json into type FlutterBuildTime", e)
    }
}
