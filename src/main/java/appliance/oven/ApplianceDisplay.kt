package appliance.oven

import app.connectivity2.LabelResolver

/**
 * Common properties for objects that can be displayed by the UI: a setting of a recipe step (a
 * program, a temperature, a timer ...) with its icon, the program field it commands, and its text.
 * (A Kotlin interface: its implementers override [icon] and [command] as properties.)
 */
interface ApplianceDisplay {
    val icon: String

    /** The program field the setting is sent to the appliance as. */
    val command: ProgramField

    /** The same as [command]: the field the setting is shown for and sent as. */
    val displayInfo: ProgramField get() = command

    /**
     * The setting's text; the flag selects the form (upper-case or abbreviated) where the setting
     * has one.
     */
    fun formatText(resolver: LabelResolver, uppercase: Boolean): String
}
