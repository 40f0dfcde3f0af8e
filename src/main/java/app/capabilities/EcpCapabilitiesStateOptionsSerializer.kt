/*
 * Converts EcpCapabilitiesStateOptions to and from kotlinx.serialization formats as a six-element
 * structure. The descriptor fixes element names and indices 0 to 5, and childSerializers,
 * deserialize and serialize all use those same indices, so reordering one place alone mismatches
 * the fields. deserialize takes elements in whatever order the decoder yields them and records
 * each one in a bitmask. It then rejects input without steps and fills an absent triggers with an
 * empty list. serialize always writes steps and writes the other elements only when they differ
 * from the constructor defaults or the format asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(InternalSerializationApi::class)

package app.capabilities

import app.screens2.CheckoutScreens2
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

object EcpCapabilitiesStateOptionsSerializer :
    GeneratedSerializer<EcpCapabilitiesStateOptions> {

    /**
     * Entries follow descriptor order. Slots 1 and 4 come from the data class companion and are
     * asserted non-null there, while the four scalar slots are wrapped with
     * CheckoutScreens2.makeNullable.
     */
    override fun childSerializers():
            Array<KSerializer<*>> =

        arrayOf(

            CheckoutScreens2.makeNullable(
                StringSerializer
            ),

            EcpCapabilitiesStateOptions
                .childSerializers[1]!!,

            CheckoutScreens2.makeNullable(
                StringSerializer
            ),

            CheckoutScreens2.makeNullable(
                BooleanSerializer
            ),

            EcpCapabilitiesStateOptions
                .childSerializers[4]!!,

            CheckoutScreens2.makeNullable(
                BooleanSerializer
            )
        )

    override val descriptor:
            SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            serialName =
                "com.ixretra.oneapp." +
                        "ecp_appliances.capabilities." +
                        "model." +
                        "EcpCapabilitiesStateOptions",
            generatedSerializer = this,
            elementsCount = 6
        ).apply {

            // Only steps at index 1 is marked required, matching the one constructor parameter
            // without a default.
            addElement(
                "access",
                isOptional = true
            )

            addElement(
                "steps",
                isOptional = false
            )

            addElement(
                "type",
                isOptional = true
            )

            addElement(
                "disabled",
                isOptional = true
            )

            addElement(
                "triggers",
                isOptional = true
            )

            addElement(
                "schedulable",
                isOptional = true
            )
        }

    /**
     * Empty because the class has no type parameters.
     */
    override fun typeParametersSerializers():
            Array<KSerializer<*>> =
        emptyArray()

    override fun deserialize(
        decoder: Decoder
    ): EcpCapabilitiesStateOptions {

        val composite =
            decoder.beginStructure(
                descriptor
            )

        // Slots 1 and 4 are cast to concrete list types below, so the companion must keep exactly
        // those slots filled.
        val childSerializers = EcpCapabilitiesStateOptions.childSerializers
        // bit n is set once element n has been read
        var seen = 0
        var access: String? = null
        var steps: List<String>? = null
        var type: String? = null
        var disabled: Boolean? = null
        var triggers: List<EcpCapabilitiesTriggers>? = null
        var schedulable: Boolean? = null
        var reading = true
        // Loops until the decoder reports DECODE_DONE; an index outside 0..5, such as the
        // unknown-name marker for a key the format does not skip, falls into else and throws.
        // Example: input holding only steps and triggers leaves seen = 2 or 0x10 = 0x12.
        while (reading) {
            when (val index = composite.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> reading = false
                0 -> {
                    access = composite.decodeNullableSerializableElement(descriptor, 0, StringSerializer, access)
                    seen = seen or 1
                }
                1 -> {
                    steps = composite.decodeSerializableElement(
                        descriptor, 1, childSerializers[1] as KSerializer<List<String>>, steps
                    )
                    seen = seen or 2
                }
                2 -> {
                    type = composite.decodeNullableSerializableElement(descriptor, 2, StringSerializer, type)
                    seen = seen or 4
                }
                3 -> {
                    disabled = composite.decodeNullableSerializableElement(descriptor, 3, BooleanSerializer, disabled)
                    seen = seen or 8
                }
                4 -> {
                    triggers = composite.decodeSerializableElement(
                        descriptor, 4, childSerializers[4] as KSerializer<List<EcpCapabilitiesTriggers>>, triggers
                    )
                    seen = seen or 0x10
                }
                5 -> {
                    schedulable = composite.decodeNullableSerializableElement(descriptor, 5, BooleanSerializer, schedulable)
                    seen = seen or 0x20
                }
                else -> throw UnknownFieldException(index)
            }
        }

        composite.endStructure(
            descriptor
        )

        // "steps" is required
        if ((seen and 2) != 2) {
            // With seen = 0x10 (only triggers read), bit 2 is clear and this throws
            // MissingFieldException for steps; once the bit is set, steps came from a non-null
            // decode, so steps!! below holds.
            throwMissingFieldException(seen, 2, descriptor)
        }
        // Absent nullable fields keep their null locals, which equal their constructor defaults.
        // triggers is the only field with a non-null default, so a clear 0x10 bit maps to
        // emptyList().
        return EcpCapabilitiesStateOptions(
            access = access,
            steps = steps!!,
            type = type,
            disabled = disabled,
            triggers = if ((seen and 0x10) == 0) emptyList() else triggers!!,
            schedulable = schedulable
        )
    }

    override fun serialize(
        encoder: Encoder,
        value: EcpCapabilitiesStateOptions
    ) {

        val composite =
            encoder.beginStructure(
                descriptor
            )

        val childSerializers = EcpCapabilitiesStateOptions.childSerializers
        // Each optional element is skipped when it equals its constructor default, unless
        // shouldEncodeElementDefault reports that the format encodes defaults. Decoding then
        // restores the same default, so a round trip keeps the value.
        if (composite.shouldEncodeElementDefault(descriptor, 0) || value.access != null) {
            composite.encodeNullableSerializableElement(descriptor, 0, StringSerializer, value.access)
        }
        // steps is required and is written on every call.
        composite.encodeSerializableElement(
            descriptor, 1, childSerializers[1] as KSerializer<List<String>>, value.steps
        )
        if (composite.shouldEncodeElementDefault(descriptor, 2) || value.type != null) {
            composite.encodeNullableSerializableElement(descriptor, 2, StringSerializer, value.type)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 3) || value.disabled != null) {
            composite.encodeNullableSerializableElement(descriptor, 3, BooleanSerializer, value.disabled)
        }
        // Compared by list equality, so any empty triggers list is omitted and decodes back as
        // emptyList().
        if (composite.shouldEncodeElementDefault(descriptor, 4) ||
            value.triggers != emptyList<EcpCapabilitiesTriggers>()
        ) {
            composite.encodeSerializableElement(
                descriptor, 4, childSerializers[4] as KSerializer<List<EcpCapabilitiesTriggers>>, value.triggers
            )
        }
        if (composite.shouldEncodeElementDefault(descriptor, 5) || value.schedulable != null) {
            composite.encodeNullableSerializableElement(descriptor, 5, BooleanSerializer, value.schedulable)
        }

        composite.endStructure(
            descriptor
        )
    }
}
