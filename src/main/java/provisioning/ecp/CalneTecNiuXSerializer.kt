/*
 * Converts CalneTecNiuX to and from a four-element structure: required MODEL and SERIAL strings
 * plus two optional size integers that default to 8 and 9. serialize writes the elements in
 * descriptor index order and drops each size equal to its default. deserialize accepts the
 * elements in whatever order the decoder yields them and records each index it sees in a bit mask.
 * It checks that mask before building the object. The descriptor indices 0–3 are shared by every
 * method, so reordering the addElement calls would shift every index used below.
 */
package provisioning.ecp

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object CalneTecNiuXSerializer : GeneratedSerializer<CalneTecNiuX> {
    /**
     * The element count 4 must match the four addElement calls; each boolean marks whether that
     * element is optional.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.ixretra.oneapp.provisioning.model.niu.ecp.CalneTecNiuX", this, 4).apply {
        addElement("MODEL", false)
        // The key is SERIAL, while the property read and written at index 1 is serialNumber.
        addElement("SERIAL", false)
        addElement("validSerialNumberSize", true)
        addElement("testApplianceSerialNumberSize", true)
    }

    override fun serialize(encoder: Encoder, value: CalneTecNiuX) {
        val compositeOutput = encoder.beginStructure(descriptor)
        run {
            val model = value.model
            compositeOutput.encodeStringElement(descriptor, 0, model)
            val serialNumber = value.serialNumber
            compositeOutput.encodeStringElement(descriptor, 1, serialNumber)
            val validSerialNumberSize = value.validSerialNumberSize
            // A size equal to its default is written only when the encoder asks for defaults; for
            // example 8 is omitted by default, while 10 is always written.
            if (compositeOutput.shouldEncodeElementDefault(descriptor, 2) || validSerialNumberSize != 8) {
                compositeOutput.encodeIntElement(descriptor, 2, validSerialNumberSize)
            }
            val testApplianceSerialNumberSize = value.testApplianceSerialNumberSize
            if (compositeOutput.shouldEncodeElementDefault(descriptor, 3) || testApplianceSerialNumberSize != 9) {
                compositeOutput.encodeIntElement(descriptor, 3, testApplianceSerialNumberSize)
            }
        }
        compositeOutput.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): CalneTecNiuX {
        var bitMask0 = 0
        val compositeInput = decoder.beginStructure(descriptor)
        var local0: String? = null
        var local1: String? = null
        // Starting at 8 and 9 means an omitted optional element decodes to the same value that
        // serialize left out.
        var local2: Int = 8
        var local3: Int = 9
        var input = true
        // decodeElementIndex returns -1 when the structure ends; any index outside 0–3 throws
        // UnknownFieldException.
        loop@ while (input) {
            val index = compositeInput.decodeElementIndex(descriptor)
            when (index) {
                -1 -> input = false
                0 -> {
                    local0 = compositeInput.decodeStringElement(descriptor, 0)
                    bitMask0 = bitMask0 or 0x1
                }
                1 -> {
                    local1 = compositeInput.decodeStringElement(descriptor, 1)
                    bitMask0 = bitMask0 or 0x2
                }
                2 -> {
                    local2 = compositeInput.decodeIntElement(descriptor, 2)
                    bitMask0 = bitMask0 or 0x4
                }
                3 -> {
                    local3 = compositeInput.decodeIntElement(descriptor, 3)
                    bitMask0 = bitMask0 or 0x8
                }
                else -> throw UnknownFieldException(index)
            }
        }
        compositeInput.endStructure(descriptor)
        // Mask 0x3 holds the MODEL and SERIAL bits; for example, input with only MODEL and
        // validSerialNumberSize gives 0x5, and 0x5 and 0x3 is 0x1, so the missing-field exception
        // is thrown.
        if (0x3 != (bitMask0 and 0x3)) {
            throwMissingFieldException(bitMask0, 0x3, descriptor)
        }
        // requireNotNull cannot fail here, because the mask check above confirms both strings were
        // decoded.
        return CalneTecNiuX(
            model = requireNotNull(local0),
            serialNumber = requireNotNull(local1),
            validSerialNumberSize = local2,
            testApplianceSerialNumberSize = local3,
        )
    }

    /**
     * The order matches the descriptor indices: two strings, then two ints.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer(), String.serializer(), Int.serializer(), Int.serializer())

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
