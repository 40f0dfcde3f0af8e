package model

import capability.OvenProgramKind

/** An oven program's kind, by its capability key. */
data class ProgramType(override val key: String) : OvenProgramKind {
    companion object {
        fun fromKey(key: String): ProgramType = ProgramType(key)
    }
}

/** An oven sensor's kind, by its capability key. */
data class SensorType(override val key: String) : OvenProgramKind {
    companion object {
        /** The sensor of [key]; null for a key that names no sensor. */
        fun fromKey(key: String): SensorType? = if (mapper.isSensorKey(key)) SensorType(key) else null
    }
}

/** A program a cavity runs that has a name (the synced programs are matched by it). */
interface NamedProgram {
    val name: String
}
