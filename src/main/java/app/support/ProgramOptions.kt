package app.support

import app.appliance.connected.ApplianceComponent

/** An option of a program: its setting [key] and whether it can be used. */
data class ProgramOption(val key: String, private val enabled: Boolean) {
    fun isEnabled(): Boolean = enabled
}

object ProgramOptions {
    /** The options of the program [programId] by key: the appliance's [components]. */
    fun resolve(components: List<ApplianceComponent>, programId: String, filter: Any?, defaults: Int): Map<String, ProgramOption> =
        components.associate { it.key to ProgramOption(it.key, it.enabled) }
}
