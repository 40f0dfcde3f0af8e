package app.oven.entity

import appliance.oven.CookingItem
import appliance.oven.OvenProgramSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable
data class Program(
    val program: CookingItem,
    val affectedCapabilities: List<ProbeProgramBase>
) {
    // Used when deserializing; bits 0 and 1 of seen mark the two required elements.
    @OptIn(InternalSerializationApi::class)
    constructor(seen: Int, program: CookingItem, affectedCapabilities: List<ProbeProgramBase>) : this(
        program,
        affectedCapabilities
    ) {
        if (seen and 3 != 3) {
            throwMissingFieldException(seen, 3, ProgramSerializer.descriptor)
        }
    }

    /**
     * The program itself, under the name its users read it by (they compare it with a cavity's
     * program and send its name as the PROGRAM command).
     */
    val targetDurationEntry: CookingItem
        get() = program

    val startTime: StartTime?
        get() = affectedCapabilities.filterIsInstance<StartTime>().firstOrNull()

    /**
     * Only the first TargetDuration in the list counts; any later ones are ignored.
     */
    val targetDuration: TargetDuration?
        get() = affectedCapabilities.filterIsInstance<TargetDuration>().firstOrNull()

    companion object {

        // Order must match element indices: 0 is the program, 1 the capability list.
        @Suppress("UNCHECKED_CAST")
        val serializers: Array<KSerializer<Any?>> = arrayOf<KSerializer<Any?>>(
            OvenProgramSerializer() as KSerializer<Any?>,
            ListSerializer(ProbeProgramBase.serializer()) as KSerializer<Any?>
        )
    }
}
