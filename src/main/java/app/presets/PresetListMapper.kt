/*
 * Maps care scheduler presets into menu option entries, resolving texts through a LabelResolver
 * fetched lazily from Koin. toPresetItems gives each preset its input index as code and picks its
 * icon and title by preset type. It then builds a status text from the first enabled preset of the
 * same type: that preset's time formatted on today's date, or the "on" text if it has no time. If
 * no preset of that type is enabled, the status is the "off" text. The mapped list is then sorted
 * with PresetComparator.
 */
package app.presets

import app.api.Keys
import app.api.TextKey
import app.connectivity2.LabelResolver
import app.connectivity2.getString
import app.device.TimeFormatter
import app.home2.MenuOptionKindD
import app.scheduler.info.PresetComparator
import caldatia.NullableUtils as DateTimeUtils
import kotlinx.datetime.LocalDateTime as DateTimeValue
import kotlinx.datetime.LocalTime as LocalTimeValue
import app.viewmodel2.FlowViewModel
import app.viewmodel2.formatCustomDate
import appliance.config.ApplianceConfigItem as CookerHoodFilter
import care.scheduler.data.CareSchedulerSettingsPreset
import care.scheduler.data.PresetType
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import wheelpicker.WheelPickerLambda
import localization.localizedString

class PresetListMapper(
    private val units: FlowViewModel,
    private val gettyComparisons: WheelPickerLambda
) : KoinComponent, CookerHoodFilter {

    /**
     * Resolved from Koin once, on first access, under a lock so concurrent first reads share one
     * instance.
     */
    override val strings: LabelResolver by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<LabelResolver>() }

    /** The texts ([strings]) under the name the presets screen's reducer calls. */
    fun getStringProvider(): LabelResolver = strings
    /**
     * Only a Lazy wrapper; Koin is asked for the TimeFormatter when its value is first read.
     */
    val presets = lazy { get<TimeFormatter>() }

    /**
     * This is an exhaustive when over PresetType, so adding a preset type fails compilation until
     * a key is added here.
     */
    private fun presetLabel(type: PresetType): TextKey = when (type) {
        PresetType.WAKE_UP -> Keys.keyOf("Preset_Wakeup")
        PresetType.CHEAPEST_ENERGIE -> Keys.keyOf("Preset_Cheapest")
    }

    // Puts the preset time on today's date before formatting it
    private fun formatSchedule(d: LocalTimeValue?): String = units.formatCustomDate(
        d?.let { DateTimeValue(DateTimeUtils.toLocalDateTime(DateTimeUtils.now()).date, d) }
    )

    /**
     * Codes are assigned before sorting, so an item's code is its position in the input list, not
     * in the returned list.
     */
    fun toPresetItems(presets: List<CareSchedulerSettingsPreset>): List<MenuOptionKindD> =
        presets.mapIndexed { index, it ->
            MenuOptionKindD(
                code = index,
                iconRes = when (it.type) {
                    PresetType.WAKE_UP -> "iconAmbientLight"
                    PresetType.CHEAPEST_ENERGIE -> "iconPlug"
                },
                label = strings.getString(
                    when (it.type) {
                        PresetType.WAKE_UP -> Keys.keyOf("Preset_WakeUp_Title")
                        PresetType.CHEAPEST_ENERGIE -> Keys.keyOf("Preset_Cheapest_Title")
                    },
                ),
                labelUnitTag = strings.getString(presetLabel(it.type)),
                snd = presets.firstOrNull { preset -> preset.type == it.type && preset.presetOn }
                    ?.let { preset -> preset.time?.let { formatSchedule(it) } ?: localizedString(strings, "General_Status_On") }
                    ?: localizedString(strings, "General_Status_Off"),
                order = it.order,
                on = it.presetOn,
                kind = it.type,
            )
        }.sortedWith(PresetComparator)
}
