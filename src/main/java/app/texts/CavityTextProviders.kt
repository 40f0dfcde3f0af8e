package app.texts

import appliance.oven.CavityPosition
import appliance.oven.Oven

/** The title of the cavity at [position] of [oven]: the name of the program it is set to. */
class CavityTitleProvider(private val oven: Oven, private val position: CavityPosition) {
    fun provide(): String {
        val cavity = oven.cavity(position)
        return cavity.programName ?: cavity.program.name
    }
}

/** The subtitle of the cavity at [position] of [oven]: the state it reports. */
class CavitySubtitleProvider(private val oven: Oven, private val position: CavityPosition) {
    fun provide(): String = oven.cavity(position).ovenState.name
}

/** The image of the cavity at [position] of [oven]: none is known for a cavity, so empty. */
class CavityImageProvider(@Suppress("unused") private val oven: Oven, @Suppress("unused") private val position: CavityPosition) {
    fun provide(): String = ""
}
