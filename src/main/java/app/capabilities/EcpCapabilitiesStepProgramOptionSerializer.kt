/*
 * Converts EcpCapabilitiesStepProgramOption to and from kotlinx.serialization formats as a
 * ten-element structure whose descriptor fixes names and indices 0 to 9. childSerializers,
 * deserialize and serialize all use the same numbering. Element 6 is named default in the format
 * but maps to defaultRaw. deserialize collects elements in any order, tracks each one in a
 * bitmask, requires access, and substitutes the constructor defaults for absent disabled, values
 * and triggers. serialize always writes access and writes each other element only when it differs
 * from its default or the format asks for defaults.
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
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

object EcpCapabilitiesStepProgramOptionSerializer :
    GeneratedSerializer<EcpCapabilitiesStepProgramOption> {

    /**
     * values, whose property is nullable, reuses slot 7 through CheckoutScreens2.makeNullable
     * after a cast to KSerializer<Any>. triggers, whose property is not nullable, uses slot 8
     * directly.
     */
    override fun childSerializers():
            Array<KSerializer<*>> =

        arrayOf(

            StringSerializer, // access

            CheckoutScreens2.makeNullable(
                StringSerializer
            ), // type

            CheckoutScreens2.makeNullable(
                BooleanSerializer
            ), // disabled

            CheckoutScreens2.makeNullable(
                IntSerializer
            ), // max

            CheckoutScreens2.makeNullable(
                IntSerializer
            ), // min

            CheckoutScreens2.makeNullable(
                IntSerializer
            ), // step

            CheckoutScreens2.makeNullable(
                StringSerializer
            ), // defaultRaw

            CheckoutScreens2.makeNullable(
                EcpCapabilitiesStepProgramOption
                    .childSerializers[7]!! as KSerializer<Any>
            ), // values

            EcpCapabilitiesStepProgramOption
                .childSerializers[8]!!, // triggers

            CheckoutScreens2.makeNullable(
                BooleanSerializer
            ) // schedulable
        )

    /**
     * Element order must stay in step with the when-branches in deserialize and with the bit
     * values, since element n owns bit 1 shl n; for example, index 8 gives 0x100.
     */
    override val descriptor:
            SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.ixretra.oneapp." +
                    "ecp_appliances.capabilities." +
                    "model." +
                    "EcpCapabilitiesStepProgramOption",
            this,
            10
        ).apply {

            // The second argument is the optional flag. access is the only required element,
            // matching the one constructor parameter without a default.
            addElement(
                "access",
                false
            ) // index 0

            addElement(
                "type",
                true
            ) // index 1

            addElement(
                "disabled",
                true
            ) // index 2

            addElement(
                "max",
                true
            ) // index 3

            addElement(
                "min",
                true
            ) // index 4

            addElement(
                "step",
                true
            ) // index 5

            // The format key is default, as set by @SerialName on defaultRaw.
            addElement(
                "default",
                true
            ) // index 6

            addElement(
                "values",
                true
            ) // index 7

            addElement(
                "triggers",
                true
            ) // index 8

            addElement(
                "schedulable",
                true
            ) // index 9
        }

    /**
     * Empty because the class has no type parameters.
     */
    override fun typeParametersSerializers():
            Array<KSerializer<*>> =
        emptyArray()

    override fun deserialize(
        decoder: Decoder
    ): EcpCapabilitiesStepProgramOption {

        val composite =
            decoder.beginStructure(
                descriptor
            )

        // Slots 7 and 8 are cast to concrete map and list types below, so the companion array must
        // keep those slots filled.
        val childSerializers = EcpCapabilitiesStepProgramOption.childSerializers
        // bit n is set once element n has been read
        var seen = 0
        var access: String? = null
        var type: String? = null
        var disabled: Boolean? = null
        var max: Int? = null
        var min: Int? = null
        var step: Int? = null
        var defaultRaw: String? = null
        var values: Map<String, EcpCapabilitiesValueDetails>? = null
        var triggers: List<EcpCapabilitiesTriggers>? = null
        var schedulable: Boolean? = null
        var reading = true
        // Elements may arrive in any order, and each read sets its bit; unknown indices throw
        // UnknownFieldException. Example: reading access, max and values gives seen = 1 or 8 or
        // 0x80 = 0x89.
        while (reading) {
            when (val index = composite.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> reading = false
                0 -> {
                    // Read as a non-null string, unlike the nullable elements that follow.
                    access = composite.decodeStringElement(descriptor, 0)
                    seen = seen or 1
                }
                1 -> {
                    type = composite.decodeNullableSerializableElement(descriptor, 1, StringSerializer, type)
                    seen = seen or 2
                }
                2 -> {
                    disabled = composite.decodeNullableSerializableElement(descriptor, 2, BooleanSerializer, disabled)
                    seen = seen or 4
                }
                3 -> {
                    max = composite.decodeNullableSerializableElement(descriptor, 3, IntSerializer, max)
                    seen = seen or 8
                }
                4 -> {
                    min = composite.decodeNullableSerializableElement(descriptor, 4, IntSerializer, min)
                    seen = seen or 0x10
                }
                5 -> {
                    step = composite.decodeNullableSerializableElement(descriptor, 5, IntSerializer, step)
                    seen = seen or 0x20
                }
                6 -> {
                    defaultRaw = composite.decodeNullableSerializableElement(descriptor, 6, StringSerializer, defaultRaw)
                    seen = seen or 0x40
                }
                7 -> {
                    // values uses the nullable decoder, so an explicit null is kept as null, while
                    // an absent key later becomes emptyMap().
                    values = composite.decodeNullableSerializableElement(
                        descriptor, 7, childSerializers[7] as KSerializer<Map<String, EcpCapabilitiesValueDetails>>, values
                    )
                    seen = seen or 0x80
                }
                8 -> {
                    triggers = composite.decodeSerializableElement(
                        descriptor, 8, childSerializers[8] as KSerializer<List<EcpCapabilitiesTriggers>>, triggers
                    )
                    seen = seen or 0x100
                }
                9 -> {
                    schedulable = composite.decodeNullableSerializableElement(descriptor, 9, BooleanSerializer, schedulable)
                    seen = seen or 0x200
                }
                else -> throw UnknownFieldException(index)
            }
        }

        composite.endStructure(
            descriptor
        )

        // "access" is required
        if ((seen and 1) != 1) {
            // Without bit 1 this throws MissingFieldException for access. When the bit is set,
            // access was assigned a non-null string, so access!! below holds.
            throwMissingFieldException(seen, 1, descriptor)
        }
        // The bits tell absence apart from an explicit null. An absent disabled gives false but an
        // explicit null stays null, an absent values gives emptyMap(), and an absent triggers
        // gives emptyList(). The remaining nullable fields default to null anyway.
        return EcpCapabilitiesStepProgramOption(
            access = access!!,
            type = type,
            disabled = if ((seen and 4) == 0) false else disabled,
            max = max,
            min = min,
            step = step,
            defaultRaw = defaultRaw,
            values = if ((seen and 0x80) == 0) emptyMap() else values,
            triggers = if ((seen and 0x100) == 0) emptyList() else triggers!!,
            schedulable = schedulable
        )
    }

    override fun serialize(
        encoder: Encoder,
        value: EcpCapabilitiesStepProgramOption
    ) {

        val composite =
            encoder.beginStructure(
                descriptor
            )

        // access is written unconditionally as a plain string.
        composite.encodeStringElement(descriptor, 0, value.access)
        // type, max, min, step, defaultRaw and schedulable default to null, so each is written
        // only when non-null unless the format encodes defaults.
        if (composite.shouldEncodeElementDefault(descriptor, 1) || value.type != null) {
            composite.encodeNullableSerializableElement(descriptor, 1, StringSerializer, value.type)
        }
        // disabled is compared with its default false, so both null and true are written. A null
        // written here decodes back as null rather than false.
        if (composite.shouldEncodeElementDefault(descriptor, 2) || value.disabled != false) {
            composite.encodeNullableSerializableElement(descriptor, 2, BooleanSerializer, value.disabled)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 3) || value.max != null) {
            composite.encodeNullableSerializableElement(descriptor, 3, IntSerializer, value.max)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 4) || value.min != null) {
            composite.encodeNullableSerializableElement(descriptor, 4, IntSerializer, value.min)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 5) || value.step != null) {
            composite.encodeNullableSerializableElement(descriptor, 5, IntSerializer, value.step)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 6) || value.defaultRaw != null) {
            composite.encodeNullableSerializableElement(descriptor, 6, StringSerializer, value.defaultRaw)
        }
        val childSerializers = EcpCapabilitiesStepProgramOption.childSerializers
        // values is omitted only when it equals an empty map. A null values is written as null,
        // which decodes back to null.
        if (composite.shouldEncodeElementDefault(descriptor, 7) ||
            value.values != emptyMap<String, EcpCapabilitiesValueDetails>()
        ) {
            composite.encodeNullableSerializableElement(
                descriptor, 7, childSerializers[7] as KSerializer<Map<String, EcpCapabilitiesValueDetails>>, value.values
            )
        }
        // Any empty triggers list is omitted and decodes back as emptyList().
        if (composite.shouldEncodeElementDefault(descriptor, 8) ||
            value.triggers != emptyList<EcpCapabilitiesTriggers>()
        ) {
            composite.encodeSerializableElement(
                descriptor, 8, childSerializers[8] as KSerializer<List<EcpCapabilitiesTriggers>>, value.triggers
            )
        }
        if (composite.shouldEncodeElementDefault(descriptor, 9) || value.schedulable != null) {
            composite.encodeNullableSerializableElement(descriptor, 9, BooleanSerializer, value.schedulable)
        }

        composite.endStructure(
            descriptor
        )
    }
}
