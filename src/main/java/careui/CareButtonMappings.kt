package careui

import commands.CommandType

/**
 * The `when` mappings of the care screen's buttons. [typeSwitchMap] maps a [CommandType] ordinal to
 * its case: 1 for the button drawn first (START, placeholder: no file says
 * which type leads), 0 for every other type.
 */
object CareButtonMappings {
    @JvmField
    val typeSwitchMap: IntArray = IntArray(CommandType.entries.size) { ordinal ->
        if (ordinal == CommandType.START.ordinal) 1 else 0
    }
}
