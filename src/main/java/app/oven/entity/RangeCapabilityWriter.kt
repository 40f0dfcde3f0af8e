package app.oven.entity

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder

/**
 * Writes the range fields every oven capability has (default, max, min, step at indices 0 to 3)
 * for the capabilities' hand-written serializers; see [ProbeProgramBase.writeSelf].
 */
object RangeCapabilityWriter {
    fun write(value: ProbeProgramBase, output: CompositeEncoder, serialDesc: SerialDescriptor) {
        ProbeProgramBase.writeSelf(value, output, serialDesc)
    }
}
