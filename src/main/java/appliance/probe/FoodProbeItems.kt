package appliance.probe

import app.api.TextKey
import app.oven.entity.Program
import app.oven.entity.ProbeProgramL
import appliance.oven.DonenessCookingItem

/**
 * The food sensor temperatures (degrees Celsius) that [program] offers: its target food probe
 * temperature capability's range, from its minimum to its maximum by its step. None without an
 * appliance or without that capability.
 */
fun combineFoodProbeItems(applianceId: String?, program: Program): List<Int> {
    if (applianceId == null) return emptyList()
    val range = program.affectedCapabilities.filterIsInstance<ProbeProgramL>().firstOrNull() ?: return emptyList()
    // The capability's counts are its default, max, min and step, in the order of its serializer.
    val max = range.secondCount ?: return emptyList()
    val min = range.thirdCount ?: return emptyList()
    val step = range.fourthCount?.takeIf { it > 0 } ?: 1
    if (min > max) return emptyList()
    return (min..max step step).toList()
}

/** The doneness texts of a program at a food sensor temperature: its [title] and [description]. */
data class DonenessData(val title: TextKey?, val description: TextKey?)

/** The doneness texts of [temperatures] (a doneness program) at [temperature]; null without a temperature. */
fun getDonenessData(temperatures: DonenessCookingItem, temperature: Int?): DonenessData? {
    if (temperature == null) return null
    return DonenessData(temperatures.title, temperatures.description)
}
