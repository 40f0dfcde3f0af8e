/*
 * Holds a list of hood programs on top of the default, max, min and step values it inherits from
 * LightSettingsBase, and serializes through HoodProgramsSerializer. The companion array gives one
 * serializer per descriptor element, in element order. Equality and hashing look only at the
 * program list.
 */
package hood.entity

import serializers.IntValueSerializer
import java.util.ArrayList
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable(with = HoodProgramsSerializer::class)
public class HoodPrograms : LightSettingsBase {

    companion object {
        /**
         * The indices must match the descriptor's element order: 0 to 3 are the inherited numbers,
         * each using IntValueSerializer(3), and 4 is the program list.
         */
        @JvmField
        val serializers: Array<KSerializer<*>> = arrayOf(
            IntValueSerializer(3),
            IntValueSerializer(3),
            IntValueSerializer(3),
            IntValueSerializer(3),
            ListSerializer(HoodProgramSerializer)
        )
    }

    val hoodPrograms: List<HoodProgram>

    @OptIn(InternalSerializationApi::class)
    constructor(seen0: Int, default: Int?, max: Int?, min: Int?, step: Int?, hoodPrograms: List<HoodProgram>?) : super(seen0, default, max, min, step) {
        // "hoodPrograms" is the only required element
        if (16 != (seen0 and 16)) {
            throwMissingFieldException(seen0, 16, HoodProgramsSerializer.descriptor)
        }
        this.hoodPrograms = hoodPrograms as List<HoodProgram>
    }

    /**
     * super() receives no values, so the inherited numbers are whatever LightSettingsBase sets by
     * default.
     */
    constructor(hoodPrograms: ArrayList<HoodProgram>) : super() {
        this.hoodPrograms = hoodPrograms
    }

    /**
     * The inherited numbers are not compared, so two objects with equal lists but different max or
     * step values are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        return other is HoodPrograms && this.hoodPrograms == other.hoodPrograms
    }

    override fun hashCode(): Int {
        return this.hoodPrograms.hashCode()
    }

    override fun toString(): String {
        return "HoodPrograms(hoodPrograms=${this.hoodPrograms})"
    }
}
