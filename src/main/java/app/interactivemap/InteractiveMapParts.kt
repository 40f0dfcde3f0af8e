package app.interactivemap

import kotlinx.serialization.Serializable

// The list entries of an InteractiveMapEntity (its zones and programs). No file reads a field of
// either, so they carry none; `from` gives the entry of a source zone or program.

/** One entry of [InteractiveMapEntity.zones]. */
@Serializable
class InteractiveMapProgram {
    companion object {
        /** The entry of [zone]: [zone] itself where it is one already, else a new entry. */
        fun from(zone: Any?): InteractiveMapProgram = zone as? InteractiveMapProgram ?: InteractiveMapProgram()
    }
}

/** One entry of [InteractiveMapEntity.programs]. */
@Serializable
class InteractiveMapZone {
    companion object {
        /** The entry of [program]: [program] itself where it is one already, else a new entry. */
        fun from(program: Any?): InteractiveMapZone = program as? InteractiveMapZone ?: InteractiveMapZone()
    }
}
