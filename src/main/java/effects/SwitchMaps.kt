package effects

import app.animation.LogLevel2

/**
 * The branch each recipe library error type takes when its message is shown, by the type's
 * position: 1 shows it as a warning (warnings and errors), 0 as information.
 */
object SwitchMaps {
    @JvmField
    val mapping: IntArray = IntArray(LogLevel2.entries.size).also {
        it[LogLevel2.WARNING.ordinal] = 1
        it[LogLevel2.ERROR.ordinal] = 1
    }
}
