// The descriptor and helpers below are the library's own internals, as used by plugin-generated serializers
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.analytics3

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Serializer for IntentData, written in the shape of a plugin-generated one: serialize writes the
 * ten elements in index order, and deserialize reads them in whatever order the decoder yields
 * before rebuilding the object. All members rely on the descriptor's element order.
 */
@OptIn(InternalSerializationApi::class)
object IntentDataSerializer : GeneratedSerializer<IntentData> {
    /**
     * Passing this lets the descriptor take its element descriptors from childSerializers. The
     * element count of ten must stay in step with the addElement calls below.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.ixretra.oneapp.provisioning.redux.analytics.IntentData",
        this,
        10
    ).apply {
        // Each addElement call assigns the next index, starting at 0, and false marks the element
        // as required. The names are the keys that formats such as JSON write and read.
        addElement("model", false)
        addElement("code", false)
        addElement("pnc", false)
        addElement("niuType", false)
        addElement("provisioningSpecType", false)
        addElement("errorCode", false)
        addElement("errorMessage", false)
        addElement("applianceApName", false)
        addElement("screenIdentifier", false)
        addElement("isGuestFlow", false)
    }

    /**
     * IntentData has no type parameters, so there are no type-argument serializers.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY

    override fun serialize(encoder: Encoder, value: IntentData) {
        // The local is a composite encoder that shadows the property name, which is why the calls
        // below pass this.descriptor explicitly.
        val descriptor = encoder.beginStructure(descriptor)
        descriptor.encodeStringElement(this.descriptor, 0, value.model)
        descriptor.encodeStringElement(this.descriptor, 1, value.code)
        descriptor.encodeStringElement(this.descriptor, 2, value.pnc)
        descriptor.encodeStringElement(this.descriptor, 3, value.niuType)
        descriptor.encodeStringElement(this.descriptor, 4, value.provisioningSpecType)
        descriptor.encodeStringElement(this.descriptor, 5, value.errorCode)
        descriptor.encodeStringElement(this.descriptor, 6, value.errorMessage)
        descriptor.encodeStringElement(this.descriptor, 7, value.applianceApName)
        descriptor.encodeStringElement(this.descriptor, 8, value.screenIdentifier)
        // isGuestFlow is the only non-string element, so it uses the Boolean encoder at index 9.
        descriptor.encodeBooleanElement(this.descriptor, 9, value.isGuestFlow)
        descriptor.endStructure(this.descriptor)
    }

    /**
     * Positions must match the descriptor indices: nine string serializers for elements 0 to 8,
     * then the Boolean one for element 9.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val s = String.serializer()
        val b = Boolean.serializer()
        return arrayOf(s, s, s, s, s, s, s, s, s, b)
    }

    /**
     * Slots collect decoded values by index, and bits records which indices were seen, because a
     * format may present elements in any order or leave some out.
     */
    override fun deserialize(decoder: Decoder): IntentData {
        val desc = decoder.beginStructure(descriptor)
        val fields = Array<Any?>(10) { null }
        var bits = 0
        while (true) {
            when (val i = desc.decodeElementIndex(this.descriptor)) {
                -1 -> break
                0 -> {
                    // A repeated key overwrites the slot. Its bit is already set, so it is not
                    // counted twice.
                    fields[0] = desc.decodeStringElement(descriptor, 0)
                    bits = bits or 0x01
                }
                1 -> {
                    fields[1] = desc.decodeStringElement(descriptor, 1)
                    bits = bits or 0x02
                }
                2 -> {
                    fields[2] = desc.decodeStringElement(descriptor, 2)
                    bits = bits or 0x04
                }
                3 -> {
                    fields[3] = desc.decodeStringElement(descriptor, 3)
                    bits = bits or 0x08
                }
                4 -> {
                    fields[4] = desc.decodeStringElement(descriptor, 4)
                    bits = bits or 0x10
                }
                5 -> {
                    fields[5] = desc.decodeStringElement(descriptor, 5)
                    bits = bits or 0x20
                }
                6 -> {
                    fields[6] = desc.decodeStringElement(descriptor, 6)
                    bits = bits or 0x40
                }
                7 -> {
                    fields[7] = desc.decodeStringElement(descriptor, 7)
                    bits = bits or 0x80
                }
                8 -> {
                    fields[8] = desc.decodeStringElement(descriptor, 8)
                    bits = bits or 0x100
                }
                9 -> {
                    fields[9] = desc.decodeBooleanElement(descriptor, 9)
                    bits = bits or 0x200
                }
                else -> throw UnknownFieldException(i)
            }
        }
        desc.endStructure(descriptor)
        // All ten elements are required
        if ((bits and 0x3ff) != 0x3ff) {
            // For example, input missing only errorMessage gives bits 0x3bf, which fails the
            // check, and the helper reports the absent element names taken from the descriptor.
            throwMissingFieldException(bits, 0x3ff, descriptor)
        }
        // The non-null casts hold because the mask check has already guaranteed that every slot
        // was filled.
        return IntentData(
            model = fields[0] as String,
            code = fields[1] as String,
            pnc = fields[2] as String,
            niuType = fields[3] as String,
            provisioningSpecType = fields[4] as String,
            errorCode = fields[5] as String,
            errorMessage = fields[6] as String,
            applianceApName = fields[7] as String,
            screenIdentifier = fields[8] as String,
            isGuestFlow = fields[9] as Boolean
        )
    }
}
