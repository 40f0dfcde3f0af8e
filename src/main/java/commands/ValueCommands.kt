package commands

import capability.CapabilityComponent

/** Where a command stands: started (the only phase the care use cases publish so far). */
enum class CommandPhase { START }

/** A command that sets the enum capability [component] to [value] (null while none is chosen). */
data class EnumCommand(val component: CapabilityComponent, val value: String? = null) : ConfigurableCommand {
    /** This command with the value [value]. */
    fun withValue(value: String): EnumCommand = copy(value = value)

    override fun config(): CommandConfig = CommandConfig(component.key, value)
}

/** A command that sets the number capability [component] to [value]; [userSelection] is whether it is a user selection. */
data class NumberCommand(val value: Int, val userSelection: Boolean, val component: CapabilityComponent) : ConfigurableCommand {
    override fun config(): CommandConfig = CommandConfig(component.key, value)
}

/** A command that sets the text capability [component] to [value] (null while none is given). */
data class StringCommand(val component: CapabilityComponent, val value: String? = null) : ConfigurableCommand {
    override fun config(): CommandConfig = CommandConfig(component.key, value)
}
