/*
 * Classifies each named program into an oven program type from the probe rules listed for it.
 * Heating or temperature rules count as oven capability and microwave rules as microwave
 * capability. The type is picked by a name prefix first, then those two flags, then a name
 * substring. Invoking the object returns the built list filtered to NamedItem.
 */
package app.loader

import appliance.oven.AssistedOvenProgram
import appliance.oven.CleaningOvenProgram
import appliance.oven.ComboMicrowaveOvenProgram
import appliance.oven.MicrowaveOvenProgram
import appliance.oven.StandardOvenProgram as StandardProgram
import appliance.oven.UnknownOvenProgram
import appliance.oven.NamedItem
import kotlinx.coroutines.CoroutineScope
import app.oven.entity.ProbeProgramV as HeatingProbeProgram
import app.oven.entity.ProbeProgramS as MicrowaveProbeProgram
import app.oven.entity.ProbeProgramBase
import app.loader.PageRepository as AvailableLanguagesContinuation
import app.oven.entity.ProbeProgramY as TemperatureProbeProgram

public class CapabilityMappingContinuation(
    private val capabilitiesByName: Map<String, List<ProbeProgramBase>>,
    private val parent: AvailableLanguagesContinuation
) : suspend (CoroutineScope) -> List<NamedItem> {

    /** The programs, built on the caller's dispatcher (see [buildPrograms]). */
    override suspend fun invoke(scope: CoroutineScope): List<NamedItem> = buildPrograms().filterIsInstance<NamedItem>()

    /**
     * Builds one entry per map key, in the map's iteration order; an empty rule list leaves both
     * flags false.
     */
    public fun buildPrograms(): List<Any> = capabilitiesByName.map { (programName, rules) ->
        var hasOvenCapability = false
        var hasMicrowaveCapability = false
        // Stops scanning once both kinds of capability have been seen.
        for (rule in rules) {
            if (rule is HeatingProbeProgram || rule is TemperatureProbeProgram) {
                hasOvenCapability = true
            }
            if (rule is MicrowaveProbeProgram) {
                hasMicrowaveCapability = true
            }
            if (hasOvenCapability && hasMicrowaveCapability) {
                break
            }
        }

        when {
            // Order matters: an ASSIST_ prefix wins over any capability, so "assist_grill" with a
            // microwave rule still becomes an AssistedOvenProgram.
            programName.startsWith("ASSIST_", ignoreCase = true) -> AssistedOvenProgram(programName)
            hasOvenCapability && hasMicrowaveCapability -> ComboMicrowaveOvenProgram(programName)
            hasOvenCapability -> StandardProgram(programName)
            hasMicrowaveCapability -> MicrowaveOvenProgram(programName)
            // The CLEAN check is reached only without any capability, so "SELF_CLEAN" with a
            // heating rule becomes a StandardProgram.
            programName.contains("CLEAN", ignoreCase = true) -> CleaningOvenProgram(programName)
            else -> UnknownOvenProgram(programName)
        }
    }
}
