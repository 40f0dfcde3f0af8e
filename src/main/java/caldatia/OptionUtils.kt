package caldatia

import options.ApplianceOption2

/** Looks up one option of an appliance's options list by the component's name on the wire. */
object OptionUtils {
    /**
     * The option of [options] whose component is named [code]; null when the list holds none (or
     * is null). Entries that are not appliance options are skipped.
     */
    fun findOption(options: List<*>?, code: String): FoundOption? =
        options.orEmpty()
            .filterIsInstance<ApplianceOption2>()
            .firstOrNull { it.key == code }
            ?.let { FoundOption(it) }
}

/**
 * An option found by [OptionUtils.findOption]: the option as the command that is sent
 * ([command]), and as the value that it holds ([value]).
 */
class FoundOption(val command: ApplianceOption2) {
    fun value(): Any? = command
}
