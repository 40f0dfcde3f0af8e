/*
 * Builds the fan-speed picker for an air conditioner from three sources (a remote control event, a
 * scheduled task and the appliance itself), plus a selection row that opens it. Each screen gets
 * its presenter, state factory and view model through Koin, computes the options, current speed
 * and an explanatory note, and hands them to OptionPickerScreen. The chosen speed goes back to a
 * different view-model method per source. The remaining functions are standalone helpers: they
 * read capability values by path, pull numeric defaults out of threshold lists, build drawer
 * temperature presets, pick boost durations, trim qualified-name prefixes and copy appliance
 * fields into an entity.
 */
package app.screens2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.galririx.AcStatusPresenter
import app.actions2.ActionViewModel
import app.dalvolia.ClimateStateFactory
import app.api.Keys
import app.appliance.model.CalneTec
import app.automation.ControlEvent
import app.capabilities.Capabilities
import app.capabilities2.WellbeingAc
import remote.FanSpeed
import app.coldstorage.CustomTemperatureSetting
import app.coldstorage.FruitVegetablesTemperatureSetting
import app.coldstorage.MeatFishDrawer
import app.coldstorage.TemperatureSetting
import app.connectivity2.LabelResolver
import app.connectivity2.ResourceStrings
import app.entities.ApplianceEntity
import app.fridge.AirFilterLifeTimeBuyThreshold
import app.fridge.AirFilterLifeTimeChangeThreshold
import app.fridge.CapabilityThreshold
import app.fridge.DrawerTemperatureRange
import app.fridge.FreezerCavityBoostModeTime
import app.fridge.FridgeCavityBoostModeTime
import app.generic.GenericAppliance
import app.picker.PickerLayout
import app.settings3.ProfilerSession
import app.task.TaskItem
import app.task3.AcTaskProperties
import app.ui10.ApplianceHelpers
import app.ui11.InfoSelectionItem
import app.ui11.UnitsConverter
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject

/**
 * Draws nothing unless the event carries a ProfilerSession, which supplies both mode and fan
 * speed. The options get null as their third argument, unlike the task screen, which narrows them
 * to the task's allowed speeds.
 */
@Composable
fun FanSpeedRoute(
    appliance: ControlEvent?,
    ac: WellbeingAc,
    onNavBack: () -> Unit
) {
    val climateStateFactory: ClimateStateFactory = koinInject()
    val actStatusPresenter: AcStatusPresenter = koinInject()
    val actionViewModel: ActionViewModel = koinViewModel()
    // The injections above run before this early return, so they are requested even when nothing
    // is drawn.
    val soup = appliance?.properties?.applianceProperties as? ProfilerSession ?: return
    OptionPickerScreen(
        Keys.textKey("Remote_FanSpeed_NoPlaceholder"),
        climateStateFactory.buildSensorReadings(ac, soup.mode, null),
        soup.fanSpeed,
        actStatusPresenter.getFanSpeedNote(ac.acProject, soup.mode, soup.fanSpeed, ac.temperatureValue),
        PickerLayout.FULL,
        onNavBack = onNavBack,
        onOptionSelected = { actionViewModel.onFanSpeedSelected(ac, it) }
    )
}

/**
 * Task variant: it needs a non-null task whose state is AcTaskProperties and whose appliance is a
 * WellbeingAc, and it silently shows nothing otherwise. A selection is reported with the whole
 * task, not the appliance.
 */
@Composable
fun FanSpeedDetailScreen(tasks: TaskItem?, onNavBack: () -> Unit) {
    val climateStateFactory: ClimateStateFactory = koinInject()
    val actStatusPresenter: AcStatusPresenter = koinInject()
    val actionViewModel: ActionViewModel = koinViewModel()
    if (tasks == null) {
        return
    }
    val taskProperties = tasks.state as? AcTaskProperties ?: return
    val wellbeingAc = tasks.appliance as? WellbeingAc ?: return
    val title = Keys.textKey("Remote_FanSpeed_NoPlaceholder")
    val mode = taskProperties.mode
    val options = climateStateFactory.buildSensorReadings(wellbeingAc, mode, taskProperties.fanSpeedOptions)
    val acProject = wellbeingAc.acProject
    val temperature = wellbeingAc.temperatureValue
    // Mixes sources: mode and fan speed come from the task, while the project and temperature come
    // from the appliance's current state.
    val note = actStatusPresenter.getFanSpeedNote(acProject, mode, taskProperties.fanSpeed, temperature)
    OptionPickerScreen(
        title,
        options,
        taskProperties.fanSpeed,
        note,
        PickerLayout.FULL,
        onNavBack = onNavBack,
        onOptionSelected = { actionViewModel.onTaskFanSpeedSelected(tasks, it) }
    )
}

/**
 * The test tag is added after the caller's modifier so UI tests can find the row.
 */
@Composable
fun FanSpeedButton(applianceModifier: Modifier, selectedState: Boolean, fanSpeed: FanSpeed, onClick: () -> Unit) {
    val labelResolver: LabelResolver = koinInject()
    val taggedModifier = applianceModifier.testTag("AC FanSpeed")
    val appliance = labelResolver.getString("Remote_FanSpeed_NoPlaceholder")
    // The displayed value is the resource label looked up from the raw fan-speed value, not the
    // enum name.
    val fanSpeedLabel = ResourceStrings.labelFor(fanSpeed.value)
    InfoSelectionItem(
        modifier = taggedModifier,
        icon = 2131166002,
        value = fanSpeedLabel,
        title = appliance,
        selected = selectedState,
        onClick = onClick
    )
}

/**
 * Reads live settings straight from the appliance with no casts, so it always draws. The options
 * are ac.fanSpeedOptions as is, and a selection calls setFanSpeed directly.
 */
@Composable
fun DeviceFanSpeedScreen(ac: WellbeingAc, onNavBack: () -> Unit) {
    val actStatusPresenter: AcStatusPresenter = koinInject()
    val actionViewModel: ActionViewModel = koinViewModel()
    val title = Keys.textKey("Remote_FanSpeed_NoPlaceholder")
    val fanSpeedSetting = ac.fanSpeedSetting
    val selected = fanSpeedSetting.value
    val note = actStatusPresenter.getFanSpeedNote(ac.acProject, ac.modeSetting.value, fanSpeedSetting.value, ac.temperatureValue)
    OptionPickerScreen(
        title,
        ac.fanSpeedOptions,
        selected,
        note,
        PickerLayout.FULL,
        onNavBack = onNavBack,
        onOptionSelected = { actionViewModel.setFanSpeed(ac, it) }
    )
}

/**
 * Walks nested maps along a "/"-separated path and returns the first non-map value;
 * otherwise looks the whole key up directly.
 */
fun getValueByPath(capabilities: Capabilities, path: String): Any? {
    // Example: with values {a: {b: 5}}, "a/b" returns 5. With {a: 3}, it returns 3 at the first
    // segment without looking at "b". The cast only ever sees a map, because the loop leaves as
    // soon as a value is not one.
    if (path.contains("/")) {
        var value: Any? = capabilities.values
        for (key in path.split("/")) {
            value = (value as Map<*, *>)[key]
            if (value !is Map<*, *>) {
                return value
            }
        }
    }
    // Reached for paths without "/" and for paths whose every segment resolved to a nested map; in
    // the latter case the whole string, such as "a/b", is looked up as one literal key.
    return capabilities.values[path]
}

/**
 * Returns 0 when no buy threshold exists, its defaultValue is null or conversion gives null; toInt
 * truncates any fraction.
 */
fun getFirstMatchedInt(items: ArrayList<CapabilityThreshold>): Int {
    val threshold = items.firstOrNull { it is AirFilterLifeTimeBuyThreshold }
    val number = threshold?.defaultValue?.let { UnitsConverter.toNumber(it) }
    return (number ?: 0).toInt()
}

fun getSecondMatchedInt(items: ArrayList<CapabilityThreshold>): Int {
    val threshold = items.firstOrNull { it is AirFilterLifeTimeChangeThreshold }
    val number = threshold?.defaultValue?.let { UnitsConverter.toNumber(it) }
    return (number ?: 0).toInt()
}

/**
 * Keys that do not parse as numbers are dropped. At least two are needed: the first goes to
 * MeatFishDrawer and the second to FruitVegetablesTemperatureSetting. Example: keys "2", "4" with
 * value 4.0 select the fruit setting, 3.0 selects CustomTemperatureSetting.DEFAULT, and fewer than
 * two numeric keys give (null, null).
 */
fun findRangeForValue(items: ArrayList<CapabilityThreshold>, value: Double?): Pair<TemperatureSetting?, List<TemperatureSetting>?> {
    val threshold = items.firstOrNull { it is DrawerTemperatureRange }
    // Keys of the threshold's value map are temperatures.
    val values = threshold?.values?.mapNotNull { it.key.toDoubleOrNull() }
    if (values != null && values.size >= 2) {
        val settings = listOf<TemperatureSetting>(
            FruitVegetablesTemperatureSetting(values[1]),
            MeatFishDrawer(values[0])
        )
        // Exact Double equality, so 4.0 matches but 3.9999 falls through to the default.
        val selected = settings.firstOrNull { it.temperature == value } ?: CustomTemperatureSetting.DEFAULT
        return Pair(selected, settings)
    }
    return Pair(null, null)
}

/**
 * Returns the boost duration for the given appliance, falling back to
 * per-appliance-type defaults.
 */
fun getDurationForMode(items: ArrayList<CapabilityThreshold>, calneTec: CalneTec?, heatMode: Boolean): Duration {
    if (calneTec == null) {
        return 0.toDuration(DurationUnit.SECONDS)
    }
    val value = if (heatMode) {
        val threshold = items.firstOrNull { it is FreezerCavityBoostModeTime }
        (threshold?.maxValue?.let { UnitsConverter.toNumber(it) } ?: 0).toInt()
    } else {
        val threshold = items.firstOrNull { it is FridgeCavityBoostModeTime }
        (threshold?.maxValue?.let { UnitsConverter.toNumber(it) } ?: 0).toInt()
    }
    var durationByMode = value.toDuration(DurationUnit.SECONDS)
    if (heatMode) {
        if (durationByMode.toLong(DurationUnit.HOURS) == 0L) {
            durationByMode = 12.toDuration(DurationUnit.HOURS)
        }
    } else if (ApplianceHelpers.isFreestandingRefrigerator(calneTec) || ApplianceHelpers.isFreestandingFridgeOrFreezer(calneTec)) {
        durationByMode = 5.toDuration(DurationUnit.HOURS)
    } else if (ApplianceHelpers.isFreestandingMultidoor(calneTec)) {
        durationByMode = 6.toDuration(DurationUnit.HOURS)
    } else if (!ApplianceHelpers.isBuiltInBottomFreezer(calneTec)) {
        durationByMode = 0.toDuration(DurationUnit.SECONDS)
    }
    return durationByMode
}

/**
 * Drops a prefix from the FqName.
 * 
 * @param prefix The prefix to drop
 * @return The FqName without the prefix
 */
fun FqName.dropPrefix(prefix: FqName): FqName {
    if (this != prefix && !prefix.isRoot) {
        val str = asString()
        val prefixString = prefix.asString()
        // Checking for the character right after the prefix makes the match stop only on a segment
        // boundary, not in the middle of a name.
        if (!str.startsWith(prefixString) || str[prefixString.length] != '.') {
            return this
        }
    }
    if (prefix.isRoot) {
        return this
    }
    if (this == prefix) {
        return FqName.ROOT
    }
    // The +1 skips the dot that separates the prefix from the rest.
    val substring = asString().substring(prefix.asString().length + 1)
    return FqName(substring)
}

/**
 * Converts a GenericAppliance to an ApplianceEntity.
 */
fun toSnapshot(genericAppliance: GenericAppliance): ApplianceEntity {
    // The arguments are positional, so their order must follow the ApplianceEntity constructor's
    // parameter order.
    return ApplianceEntity(
        genericAppliance.id,
        genericAppliance.name,
        genericAppliance.brand,
        genericAppliance.model,
        genericAppliance.serialNumber,
        genericAppliance.productNumber,
        genericAppliance.variant,
        genericAppliance.colour,
        genericAppliance.deviceType,
        genericAppliance.firmwareVersion
    )
}
