package app.ui.events

import app.appliance.model.Appliance
import app.appliance13.asAppliance
import app.elneto.DisplayOnFloor
import app.elneto.IndicatorMode

/**
 * What a row of the dishwasher care menu (app/flow5/FendeTorSectionsBuilder) does, chosen by
 * [kind]: 28 is the floor display switch's change ([first] the DisplayOnFloor setting, [second]
 * the setting callback): the new position sets the indicator to green or off and hands the
 * changed setting to the callback; 29 builds the display brightness row of the appliance
 * ([first] the holder of the shared menu options, [second] the appliance's model, read in its
 * Appliance form; null for an appliance without the setting).
 */
class SettingsAction(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(o: Any?): Any? = when (kind) {
        28 -> {
            val setting = first as DisplayOnFloor
            val mode = if (o as Boolean) IndicatorMode.Green else IndicatorMode.Off
            (second as (Any?) -> Any?).invoke(setting.component.withValue(mode.name.uppercase()))
            Unit
        }
        else -> menuOptions(first).displayBrightnessOption((second as app.appliance13.ApplianceModel).asAppliance() as Appliance)
    }
}
