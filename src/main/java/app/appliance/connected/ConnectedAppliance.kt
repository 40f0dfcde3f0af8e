package app.appliance.connected

import app.appliance.state.ApplianceConnectionState
import app.appliance.values.ProgramUid

/** A program of an appliance's configuration: its uid and name. */
data class ConfiguredProgram(val uid: String, val name: String)

/** The programs an appliance's configuration holds. */
class ConfiguredPrograms(val programs: List<ConfiguredProgram> = emptyList()) {
    /** The program of [uid]; [variant] is not used to choose. */
    fun find(uid: ProgramUid, variant: Any?): ConfiguredProgram? = programs.firstOrNull { it.uid == uid.value }
}

/** An appliance's configuration: its programs and, for washers and dryers, its weight unit. */
class ApplianceConfiguration(private val programs: ConfiguredPrograms = ConfiguredPrograms(), val weightUnit: String = "kg") {
    fun programs(): ConfiguredPrograms = programs
}

class ApplianceModel(private val configuration: ApplianceConfiguration) {
    fun configuration(): ApplianceConfiguration = configuration
}

/** A component (option) of a connected appliance: its setting key and whether it can be used now. */
data class ApplianceComponent(val key: String, val enabled: Boolean)

/** An appliance connected to the cloud: its model, components and connection state. */
interface ConnectedAppliance {
    fun model(): ApplianceModel

    fun components(): List<ApplianceComponent>

    fun state(): ApplianceConnectionState
}
