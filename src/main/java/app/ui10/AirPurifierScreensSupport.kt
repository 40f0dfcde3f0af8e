package app.ui10

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.actions2.ActionViewModel
import app.api.TextKey
import app.appliance.model.Appliance
import app.appliance32.UpdateTargetHumidity
import app.capabilities.ComponentInfo
import app.capabilities.EcpCapabilitiesTargetHumidityOption
import app.connectivity2.ResourceStrings
import app.dalvolia.AirDimensionAdapter
import app.product.ProductLine
import app.task.TaskItem
import app.task3.AirPurifierTaskProperties
import app.viewmodel2.FlowViewModel
import app.wellbeing.reducer.CareStoreEffect
import kotlinx.coroutines.flow.SharedFlow
import purifier.AirPurifierState
import wellbeing.AirMode
import wellbeing.ApplianceMode2
import wellbeing.EnableState
import wellbeing.PurifierErrorCode
import wellbeing.Visibility
import wellbeing.WellbeingAirPurifier
import wellbeing.WellbeingCapabilities
import wellbeing.WellbeingSettingKey

// What the air purifier's control panel (AirPurifierScreens.showControlPanel) reads from a task,
// its appliance and the air dimension adapter.

/**
 * The purifier settings of a task: its air purifier properties as an [AirPurifierState] (mode
 * from the work mode's wire value, the fan speed unset at 0, high at the top speed, else low);
 * null for tasks of other appliances.
 */
val TaskItem.deviceState: Any?
    get() {
        val props = properties as? AirPurifierTaskProperties ?: return null
        val mode = AirMode.entries.firstOrNull { it.stringValue.equals(props.workmode, ignoreCase = true) }
            ?: AirMode.entries.firstOrNull { it.name.equals(props.workmode, ignoreCase = true) }
            ?: AirMode.Manual
        val speed = when {
            props.fanspeed <= 0 -> ApplianceMode2.NotSet
            props.fanspeed >= props.maxFanSpeed -> ApplianceMode2.High
            else -> ApplianceMode2.Low
        }
        return AirPurifierState(mode = mode, operativeMode = null, fanSpeed = speed, targetHumidity = props.targetHumidity)
    }

/** The appliance a task belongs to. */
val TaskItem.device: Any? get() = appliance

/** The capabilities document of an air purifier (empty for other appliances). */
val Appliance.capabilities: WellbeingCapabilities
    get() = (this as? WellbeingAirPurifier)?.applianceCapabilities ?: WellbeingCapabilities(emptyMap())

/** The error codes an air purifier reports (none for other appliances). */
val Appliance.statuses: List<PurifierErrorCode>
    get() = (this as? WellbeingAirPurifier)?.errors.orEmpty().filterIsInstance<PurifierErrorCode>()

/** The target humidities the appliance takes, from its capability's min to max in its steps (empty without one). */
fun Appliance.humidityRange(): List<Int> {
    val option = capabilities.getComponentState(WellbeingSettingKey.TargetHumidity) as? EcpCapabilitiesTargetHumidityOption
        ?: return emptyList()
    val min = option.min?.toInt() ?: return emptyList()
    val max = option.max?.toInt() ?: return emptyList()
    val step = option.step?.toInt()?.takeIf { it > 0 } ?: 1
    return (min..max step step).toList()
}

/** How many target humidities the appliance takes. */
fun Appliance.humiditySteps(): Int = humidityRange().size

/** The lowest of [values] (0 without any). */
fun sliderMin(values: List<Int>): Float = values.firstOrNull()?.toFloat() ?: 0f

/** The highest of [values] (0 without any). */
fun sliderMax(values: List<Int>): Float = values.lastOrNull()?.toFloat() ?: 0f

/** A capability of the document by its key. */
fun WellbeingCapabilities.find(key: WellbeingSettingKey): ComponentInfo? = getComponentState(key)

/** Whether the capability is on offer (not marked disabled). */
val ComponentInfo.enabled: Boolean get() = disabled != true

/** The label of the mode (its title key). */
val AirMode.labelKey: TextKey get() = titleKey

/** The effects of the store that account screens collect. */
val FlowViewModel.accountSettings: SharedFlow<CareStoreEffect> get() = effects

/** Sets the target humidity of [appliance] to [value] (rounded). */
fun ActionViewModel.setTargetHumidity(appliance: Appliance, value: Float) {
    dispatch(UpdateTargetHumidity(appliance.id, Math.round(value), null, { _: Any? -> }, { it: Any? -> it }))
}

private fun projectOf(isYushan: Boolean): String? = if (isYushan) ProductLine.Yushan.code else null

/** Whether the extra controls (ionizer and the like) show in [mode]. */
internal fun AirDimensionAdapter.extraControlsVisibility(
    capabilities: WellbeingCapabilities,
    mode: AirMode,
    purifierMode: AirMode?,
    isYushan: Boolean,
): Visibility = modeVisibilityFor(capabilities, mode, purifierMode, WellbeingSettingKey.Ionizer, projectOf(isYushan))

/** Whether the fan speed can be changed in the given modes, by the capability of [key]. */
internal fun AirDimensionAdapter.fanSpeedEnableState(
    capabilities: WellbeingCapabilities,
    operativeMode: AirMode?,
    mode: AirMode,
    key: WellbeingSettingKey,
): EnableState = if (isComponentEnabledInMode(capabilities, operativeMode ?: mode, mode, key)) EnableState.Enabled else EnableState.Disabled

/** Whether the target humidity shows in the given modes. */
internal fun AirDimensionAdapter.targetHumidityVisibility(
    mode: AirMode,
    purifierMode: AirMode?,
    capabilities: WellbeingCapabilities,
    productId: String?,
): Visibility = modeVisibilityFor(capabilities, mode, purifierMode, WellbeingSettingKey.TargetHumidity, productId)

/** Whether the fan speed shows: when the purifier has a fan speed capability. */
internal fun AirDimensionAdapter.fanSpeedVisibility(capabilities: WellbeingCapabilities): Visibility =
    if (capabilities.getComponentState(WellbeingSettingKey.FanSpeedSetting) != null) Visibility.Visible else Visibility.Invisible

/** The slider position of a target humidity (the humidity itself). */
internal fun AirDimensionAdapter.humiditySliderValue(targetHumidity: Int): Int = targetHumidity

/**
 * The extra controls of an air purifier's panel: the ionizer's state where the appliance has one.
 */
@Composable
fun ExtraControls(appliance: Appliance, state: AirPurifierState, viewModel: ActionViewModel, taskDetails: TaskItem) {
    val ionizer = (taskDetails.properties as? AirPurifierTaskProperties)?.ionizer
        ?: (appliance as? WellbeingAirPurifier)?.ionizer
    Column(modifier = Modifier.fillMaxWidth()) {
        if (ionizer != null) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = ResourceStrings.localized(app.api.Keys.of("Remote_Ionizer")),
                    modifier = Modifier.weight(1f),
                    style = MaterialTheme.typography.bodyLarge,
                )
                androidx.compose.material3.Switch(checked = ionizer, onCheckedChange = null, enabled = false)
            }
        }
    }
}

/** The product line of the appliance (its project, as [ProductLine] codes name it). */
val app.appliance.model.CalneTec.productId: String get() = project
