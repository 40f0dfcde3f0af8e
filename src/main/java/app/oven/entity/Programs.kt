/*
 * Holds a list of programs on top of the four optional values kept by ProbeProgramBase, and is
 * encoded and decoded through ProgramsSerializer. Its deserializing constructor takes the
 * seen-element mask from ProgramsSerializer.deserialize and throws when the programs element was
 * never read.
 */
package app.oven.entity

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import app.resource.MapSerializer as CapabilityValueSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable(with = ProgramsSerializer::class)
class Programs : ProbeProgramBase {
    val programs: List<Program>

    // Used when deserializing; bit 4 of seen marks the required programs element.
    @OptIn(InternalSerializationApi::class)
    constructor(
        seen: Int,
        defaultValue: Int?,
        maxValue: Int?,
        minValue: Int?,
        stepValue: Int?,
        programs: List<Program>?
    ) : super(
        seen,
        defaultValue,
        maxValue,
        minValue,
        stepValue
    ) {
        // 0x10 is 1 shl 4, the bit set for element 4. A mask of 0x0C (only min and step read)
        // throws, while 0x1C passes.
        if (seen and 0x10 != 0x10) {
            throwMissingFieldException(seen, 0x10, ProgramsSerializer.descriptor)
        }
        this.programs = programs!!
    }

    constructor(programs: List<Program>) : super() {
        this.programs = programs
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is Programs) {
            return false
        }
        return programs == other.programs
    }

    override fun hashCode(): Int = programs.hashCode()

    override fun toString(): String = "Programs(programs=$programs)"

    companion object {
        /**
         * Indexed like the descriptor's elements: ProgramsSerializer casts entries 0 to 3 to Int
         * serializers and entry 4 to the list serializer, so reordering breaks both.
         */
        val serializers: Array<KSerializer<*>> = arrayOf<KSerializer<*>>(
            CapabilityValueSerializer(4),
            CapabilityValueSerializer(4),
            CapabilityValueSerializer(4),
            CapabilityValueSerializer(4),

            ListSerializer(ProgramSerializer)
        )
    }
}
