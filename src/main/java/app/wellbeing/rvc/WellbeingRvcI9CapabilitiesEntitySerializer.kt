/*
 * Converts WellbeingRvcI9CapabilitiesEntity to and from a structure of six optional elements, each
 * a nullable WellbeingRvcI9Capability. The descriptor fixes each element's name and index, and
 * both directions use those indexes to pick entries from the entity's shared childSerializers.
 * Writing skips null elements unless the format encodes defaults. Reading records which elements
 * arrived in a bit mask passed to the entity constructor.
 */
package app.wellbeing.rvc

import kotlinx.serialization.InternalSerializationApi
import rvc.WellbeingRvcI9Capability
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Needed because GeneratedSerializer and PluginGeneratedSerialDescriptor are internal
 * kotlinx.serialization APIs.
 */
@OptIn(InternalSerializationApi::class)
object WellbeingRvcI9CapabilitiesEntitySerializer : GeneratedSerializer<WellbeingRvcI9CapabilitiesEntity> {
    /**
     * The element count of 6 must match the six addElement calls below, whose order assigns each
     * name its index.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.ixretra.oneapp.wellbeing.appliance.repo.entity.rvc.WellbeingRvcI9CapabilitiesEntity",
        this,
        6,
    ).apply {
        // Every element is optional; deserialize never checks for missing ones, so an absent key
        // leaves its value null.
        addElement("CustomPlay", isOptional = true)
        addElement("FreezeMapOnDemand", isOptional = true)
        addElement("InteractiveMap", isOptional = true)
        addElement("MultipleScheduledCleaningsPerDay", isOptional = true)
        addElement("PowerLevels", isOptional = true)
        addElement("PowerZones", isOptional = true)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    /**
     * Wraps each of the entity's childSerializers as nullable, in the descriptor's index order,
     * since every field may be null.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val serializers = WellbeingRvcI9CapabilitiesEntity.childSerializers
        return arrayOf(
            serializers[0].nullable,
            serializers[1].nullable,
            serializers[2].nullable,
            serializers[3].nullable,
            serializers[4].nullable,
            serializers[5].nullable,
        )
    }

    /**
     * Each element is written when it is non-null or when shouldEncodeElementDefault says the
     * format encodes defaults; for example, with defaults off and only powerLevels set, only the
     * PowerLevels key is written.
     */
    override fun serialize(encoder: Encoder, value: WellbeingRvcI9CapabilitiesEntity) {
        val beginStructure = encoder.beginStructure(descriptor)
        val serializers = WellbeingRvcI9CapabilitiesEntity.childSerializers

        val output = if (!beginStructure.shouldEncodeElementDefault(descriptor, 0) && value.customPlay == null) false else true

        if (output) {
            beginStructure.encodeNullableSerializableElement(descriptor, 0, serializers[0], value.customPlay)
        }

        val output2 = if (!beginStructure.shouldEncodeElementDefault(descriptor, 1) && value.freezeMapOnDemand == null) false else true

        if (output2) {
            beginStructure.encodeNullableSerializableElement(descriptor, 1, serializers[1], value.freezeMapOnDemand)
        }

        val output3 = if (!beginStructure.shouldEncodeElementDefault(descriptor, 2) && value.interactiveMap == null) false else true

        if (output3) {
            beginStructure.encodeNullableSerializableElement(descriptor, 2, serializers[2], value.interactiveMap)
        }

        val output4 = if (!beginStructure.shouldEncodeElementDefault(descriptor, 3) && value.multipleScheduledCleaningsPerDay == null) false else true

        if (output4) {
            beginStructure.encodeNullableSerializableElement(descriptor, 3, serializers[3], value.multipleScheduledCleaningsPerDay)
        }

        val output5 = if (!beginStructure.shouldEncodeElementDefault(descriptor, 4) && value.powerLevels == null) false else true

        if (output5) {
            beginStructure.encodeNullableSerializableElement(descriptor, 4, serializers[4], value.powerLevels)
        }

        val output6 = if (!beginStructure.shouldEncodeElementDefault(descriptor, 5) && value.powerZones == null) false else true

        if (output6) {
            beginStructure.encodeNullableSerializableElement(descriptor, 5, serializers[5], value.powerZones)
        }

        // Closes the structure opened by beginStructure and must follow all element writes.
        beginStructure.endStructure(descriptor)

    }

    /**
     * Elements are read in whatever order the decoder reports them; an element that never appears
     * stays null.
     */
    override fun deserialize(decoder: Decoder): WellbeingRvcI9CapabilitiesEntity {
        // Bit i is set once element i has been read.
        var bitField = 0
        var fieldNextIndex: Int
        var customPlay: WellbeingRvcI9Capability? = null
        var freezeMapOnDemand: WellbeingRvcI9Capability? = null
        var interactiveMap: WellbeingRvcI9Capability? = null
        var multipleScheduledCleaningsPerDay: WellbeingRvcI9Capability? = null
        var powerLevels: WellbeingRvcI9Capability? = null
        var powerZones: WellbeingRvcI9Capability? = null

        val beginStructure = decoder.beginStructure(descriptor)
        val serializers = WellbeingRvcI9CapabilitiesEntity.childSerializers

        while (true) {
            // Returns the index of the next element present in the input, or -1 once the structure
            // is exhausted.
            with(beginStructure) { fieldNextIndex = decodeElementIndex(descriptor) }
            when (fieldNextIndex) {
                -1 -> break

                // The current value goes in as the previous one, so a key repeated in the input is
                // decoded again and the later result is kept.
                0 -> {
                    customPlay = beginStructure.decodeNullableSerializableElement(descriptor, 0, serializers[0], customPlay) as WellbeingRvcI9Capability?
                    bitField = bitField or 1
                }

                1 -> {
                    freezeMapOnDemand = beginStructure.decodeNullableSerializableElement(descriptor, 1, serializers[1], freezeMapOnDemand) as WellbeingRvcI9Capability?
                    bitField = bitField or 2
                }

                2 -> {
                    interactiveMap = beginStructure.decodeNullableSerializableElement(descriptor, 2, serializers[2], interactiveMap) as WellbeingRvcI9Capability?
                    bitField = bitField or 4
                }

                3 -> {
                    multipleScheduledCleaningsPerDay = beginStructure.decodeNullableSerializableElement(descriptor, 3, serializers[3], multipleScheduledCleaningsPerDay) as WellbeingRvcI9Capability?
                    bitField = bitField or 8
                }

                4 -> {
                    powerLevels = beginStructure.decodeNullableSerializableElement(descriptor, 4, serializers[4], powerLevels) as WellbeingRvcI9Capability?
                    bitField = bitField or 16
                }

                5 -> {
                    powerZones = beginStructure.decodeNullableSerializableElement(descriptor, 5, serializers[5], powerZones) as WellbeingRvcI9Capability?
                    bitField = bitField or 32
                }

                else -> throw UnknownFieldException(fieldNextIndex)
            }
        }

        // Runs only after the loop sees -1, to finish reading the structure.
        with(beginStructure) { endStructure(descriptor) }

        // The mask comes first; for example, input with only InteractiveMap and PowerZones sets
        // bits 4 and 32, so the entity receives 36 and four null values.
        return WellbeingRvcI9CapabilitiesEntity(
            bitField,
            customPlay,
            freezeMapOnDemand,
            interactiveMap,
            multipleScheduledCleaningsPerDay,
            powerLevels,
            powerZones
        )
    }
}
