/*
 * Converts EcpCapabilitiesSwitchProgramOption to and from kotlinx.serialization formats as six
 * elements: access, type, default, disabled, triggers and schedulable at indices 0 to 5.
 * deserialize collects them in any order with a presence bitmask and requires access to be
 * present. It fills an absent disabled with false and an absent triggers with an empty list before
 * calling the constructor positionally. serialize always writes access and writes the rest only
 * when they differ from those defaults, or from null, unless the format asks for defaults.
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

object EcpCapabilitiesSwitchProgramOptionSerializer :
    GeneratedSerializer<EcpCapabilitiesSwitchProgramOption> {

    /**
     * Entries follow descriptor order. Only the triggers slot comes from the companion array of
     * EcpCapabilitiesSwitchProgramOption, asserted non-null, and the rest wrap scalar serializers
     * with CheckoutScreens2.makeNullable.
     */
    override fun childSerializers():
            Array<KSerializer<*>> =

        arrayOf(

            CheckoutScreens2.makeNullable(
                StringSerializer
            ),

            CheckoutScreens2.makeNullable(
                StringSerializer
            ),

            CheckoutScreens2.makeNullable(
                BooleanSerializer
            ),

            CheckoutScreens2.makeNullable(
                BooleanSerializer
            ),

            EcpCapabilitiesSwitchProgramOption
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
                        "EcpCapabilitiesSwitchProgramOption",
            generatedSerializer = this,
            elementsCount = 6
        ).apply {

            addElement(
                "access",
                isOptional = false
            )

            addElement(
                "type",
                isOptional = true
            )

            // Element 2 is named default in the format and is read into defaultValue.
            addElement(
                "default",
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

    override fun typeParametersSerializers():
            Array<KSerializer<*>> =
        emptyArray()

    override fun deserialize(
        decoder: Decoder
    ): EcpCapabilitiesSwitchProgramOption {

        val composite =
            decoder.beginStructure(
                descriptor
            )

        // Only slot 4 of the companion array is used, cast to a list of triggers.
        val childSerializers = EcpCapabilitiesSwitchProgramOption.childSerializers
        // bit n is set once element n has been read
        var seen = 0
        var access: String? = null
        var type: String? = null
        var defaultValue: Boolean? = null
        var disabled: Boolean? = null
        var triggers: List<EcpCapabilitiesTriggers>? = null
        var schedulable: Boolean? = null
        var reading = true
        // Each branch sets bit 1 shl index; for example, reading access and disabled gives seen =
        // 1 or 8 = 9. Indices outside 0..5 throw UnknownFieldException.
        while (reading) {
            when (val index = composite.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> reading = false
                0 -> {
                    // access is decoded as nullable, so an explicit null still sets bit 1 and
                    // passes the presence check below.
                    access = composite.decodeNullableSerializableElement(descriptor, 0, StringSerializer, access)
                    seen = seen or 1
                }
                1 -> {
                    type = composite.decodeNullableSerializableElement(descriptor, 1, StringSerializer, type)
                    seen = seen or 2
                }
                2 -> {
                    defaultValue = composite.decodeNullableSerializableElement(descriptor, 2, BooleanSerializer, defaultValue)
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

        // "access" is required
        if ((seen and 1) != 1) {
            // Throws MissingFieldException for access when its key never appeared.
            throwMissingFieldException(seen, 1, descriptor)
        }
        // Arguments are positional, so they rely on the constructor taking access, type, default
        // value, disabled, triggers and schedulable in that order. An absent disabled becomes
        // false, yet an explicit null disabled stays null; an absent triggers becomes emptyList().
        return EcpCapabilitiesSwitchProgramOption(
            access,
            type,
            defaultValue,
            if ((seen and 8) == 0) false else disabled,
            if ((seen and 0x10) == 0) emptyList() else triggers!!,
            schedulable
        )
    }

    override fun serialize(
        encoder: Encoder,
        value: EcpCapabilitiesSwitchProgramOption
    ) {

        val composite =
            encoder.beginStructure(
                descriptor
            )

        // access is written on every call, even when null, since decoding requires its key.
        composite.encodeNullableSerializableElement(descriptor, 0, StringSerializer, value.access)
        // Elements whose default is null are written only when non-null, unless
        // shouldEncodeElementDefault reports that the format encodes defaults.
        if (composite.shouldEncodeElementDefault(descriptor, 1) || value.type != null) {
            composite.encodeNullableSerializableElement(descriptor, 1, StringSerializer, value.type)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 2) || value.defaultValue != null) {
            composite.encodeNullableSerializableElement(descriptor, 2, BooleanSerializer, value.defaultValue)
        }
        // disabled is compared with false, so true and null are written. A written null decodes
        // back as null, while an omitted false decodes back as false.
        if (composite.shouldEncodeElementDefault(descriptor, 3) || value.disabled != false) {
            composite.encodeNullableSerializableElement(descriptor, 3, BooleanSerializer, value.disabled)
        }
        // An empty triggers list is omitted, matching the emptyList() that deserialize fills in.
        if (composite.shouldEncodeElementDefault(descriptor, 4) ||
            value.triggers != emptyList<EcpCapabilitiesTriggers>()
        ) {
            composite.encodeSerializableElement(
                descriptor,
                4,
                EcpCapabilitiesSwitchProgramOption.childSerializers[4] as KSerializer<List<EcpCapabilitiesTriggers>>,
                value.triggers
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
