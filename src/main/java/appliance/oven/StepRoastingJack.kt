/*
 * Represents a roasting-jack step control with an UNKNOWN command and an integer level that
 * defaults to seven.
 */
package appliance.oven

import app.connectivity2.LabelResolver

data class StepRoastingJack(
    override val icon: String = "iconRoastingJack",
    override val command: ProgramField = ProgramField.UNKNOWN,
    val level: Int = 7,
) : StepControl {
    /**
     * Ignores the resolver and dark flag, so the default level always displays as "7".
     */
    override fun getDisplayText(resolver: LabelResolver?, dark: Boolean): String = "$level"
}
