package oven.model

import appliance.oven.CavityPosition
import kotlin.math.roundToInt

/**
 * An oven as the cooking screens of this flow see it: its id and name, the state of each cavity,
 * its product data and capabilities, and whether it reports to the cloud.
 */
class OvenAppliance(
    val id: String = "",
    val name: String = "",
    private val cavities: Map<CavityPosition, OvenCavityState> = emptyMap(),
    private val productInfo: OvenProductInfo? = null,
    private val capabilities: Any? = null,
    val isConnected: Boolean = false,
) {
    /** The state of [cavity]; a cavity the oven does not report is idle. */
    fun cavityState(cavity: CavityPosition): OvenCavityState = cavities[cavity] ?: OvenCavityState()

    /** The first cavity the oven reports (SINGLE for none). */
    fun mainCavity(): CavityPosition = cavities.keys.firstOrNull() ?: CavityPosition.SINGLE

    fun productInfo(): OvenProductInfo? = productInfo

    fun capabilities(): Any? = capabilities
}

/** The oven's product data: the code of its electronics platform and its product number. */
data class OvenProductInfo(val platformCode: String?, val pnc: String)

/** A temperature of the food probe in degrees; -1 means none is set. */
data class ProbeTemperature(val value: Double) {
    /** The whole degrees; null when none is set. */
    fun rounded(): Int? = if (value < 0) null else value.roundToInt()
}

/** A cooking program by its title, within the program it belongs to (itself at the top). */
data class OvenProgramRef(val title: String, private val parent: OvenProgramRef? = null) {
    fun parent(): OvenProgramRef = parent ?: this
}

/** A food probe program the cavity offers. */
data class ProbeProgramEntry(val program: AssistedFoodProbeProgramImpl)

/** The state of one oven cavity. */
data class OvenCavityState(
    val probeTemperature: ProbeTemperature = ProbeTemperature(-1.0),
    val targetProbeTemperature: ProbeTemperature = ProbeTemperature(-1.0),
    val programName: String? = null,
    val status: CavityStatus? = null,
    val probeMode: Any? = null,
    val currentProgram: OvenProgramRef = OvenProgramRef(""),
    val probePrograms: List<ProbeProgramEntry> = emptyList(),
    val probeState: ProbeState? = null,
    val optionValues: Map<String, Any?> = emptyMap(),
    private val selectedProbeProgram: ProbeProgramEntry? = null,
    private val hasProbe: Boolean = false,
) {
    fun selectedProbeProgram(): ProbeProgramEntry? = selectedProbeProgram

    fun hasProbe(): Boolean = hasProbe
}
