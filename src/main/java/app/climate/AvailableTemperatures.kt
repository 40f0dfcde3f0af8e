package app.climate

import app.capabilities.EcpCapabilitiesTemperatureOption
import app.dalvolia.componentAs
import app.dalvolia.model.HeatMode
import app.device.UnitConverter
import app.ui11.TemperatureKeys
import org.koin.core.context.GlobalContext
import wellbeing.WellbeingCapabilities

/**
 * The target temperatures the air conditioner offers, in the user's temperature unit: every step
 * of its target temperature capability from the minimum to the maximum (step 1 where the
 * capability gives none). The capability document holds one range for all modes, so [mode] does
 * not narrow it; no range gives no temperatures.
 */
fun availableTemperatures(mode: HeatMode, capabilities: WellbeingCapabilities): List<Int> {
    val unit = GlobalContext.get().get<UnitConverter>().temperatureUnit
    val option = capabilities.componentAs(TemperatureKeys.keyFor(unit), EcpCapabilitiesTemperatureOption::class.java)
        ?: return emptyList()
    val min = option.min?.toInt() ?: return emptyList()
    val max = option.max?.toInt() ?: return emptyList()
    val step = option.step?.toInt()?.takeIf { it > 0 } ?: 1
    return (min..max step step).toList()
}
