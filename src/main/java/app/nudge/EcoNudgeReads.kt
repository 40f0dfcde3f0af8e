package app.nudge

import app.appliance13.ApplianceModel
import app.ui10.DurationUtil
import componentvalue.OptionKey
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.Instant

/*
 * What the dishwasher ECO nudge reads of the appliance, in the form it reads it.
 */

/** The program values of the dishwasher's ECO programs: none known (no file gives them). */
val ecoProgramKeys: Set<Int?> = emptySet()

/** The appliance's reported components, by name. */
class ApplianceInfoView(val components: Map<String, Any>)

/** The appliance's info: its reported components. */
@Suppress("UNCHECKED_CAST")
fun ApplianceModel.info(): ApplianceInfoView =
    ApplianceInfoView((properties as? Map<String, Any>).orEmpty())

/** A user selection of the appliance: the option it sets and its value. */
class CurrentSetting(private val option: OptionKey, val value: Any?) {
    fun component(): OptionKey = option
}

/** The appliance's user selections. */
class ApplianceSettingsView(private val components: Map<String, Any>) {
    /** The selected program, when the appliance reports one. */
    fun getCurrent(): CurrentSetting? =
        app.ui11.ApplianceFields.findFirstComponent(components, OptionKey.Program)?.let { CurrentSetting(OptionKey.Program, it.value) }
}

/** The appliance's user selections. */
fun ApplianceModel.settings(): ApplianceSettingsView = ApplianceSettingsView(info().components)

/** [instant] moved on by [value] [unit]s. */
fun DurationUtil.plus(instant: Instant, value: Int, unit: DateTimeUnit.TimeBased): Instant = instant + unit.duration * value
