package core

/** The Unit value, for code that keys effects on it. */
object UnitValue {
    @JvmField
    val instance: Unit = Unit
}
