/*
 * Converts DualOvenEntity.UpperOven to and from any kotlinx.serialization format as a fixed table
 * of 23 nullable elements. The descriptor, childSerializers, serialize and deserialize all address
 * elements by the same index, from program at 0 to pizzaShieldState at 22. The descriptor takes
 * each element's descriptor from childSerializers, so all four must keep one order. Writing walks
 * every index in turn and omits null values unless the format asks for defaults. Reading accepts
 * elements in any order, fills one local buffer per index and records each read in a bit mask
 * handed to the UpperOven constructor.
 */
package app.oven.entity

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

/**
 * The opt-in is required because GeneratedSerializer belongs to the library's internal
 * serialization API.
 */
@OptIn(InternalSerializationApi::class)
object UpperOvenSerializer : GeneratedSerializer<DualOvenEntity.UpperOven> {
    /**
     * The serial name is the key formats use to identify the class, for example in polymorphic
     * type fields, so changing it changes what is written and accepted.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.ixretra.oneapp.taste.repo.oven.entity.DualOvenEntity.UpperOven") {
        // Element descriptors come from childSerializers, so element n here and serializer n there
        // must describe the same property; since each is wrapped in nullable, every element
        // descriptor is nullable too.
        val elementSerializers = childSerializers()
        // The last argument marks the element optional, so a decoder does not require it in the
        // input; with all 23 marked this way, an input holding only doorState is still accepted.
        element("program", elementSerializers[0].descriptor, emptyList(), true)
        element("applianceState", elementSerializers[1].descriptor, emptyList(), true)
        element("messageQueue", elementSerializers[2].descriptor, emptyList(), true)
        element("targetTemperatureF", elementSerializers[3].descriptor, emptyList(), true)
        element("targetTemperatureC", elementSerializers[4].descriptor, emptyList(), true)
        element("targetDuration", elementSerializers[5].descriptor, emptyList(), true)
        element("targetFoodProbeTemperatureF", elementSerializers[6].descriptor, emptyList(), true)
        element("targetFoodProbeTemperatureC", elementSerializers[7].descriptor, emptyList(), true)
        element("cavityLight", elementSerializers[8].descriptor, emptyList(), true)
        element("doorState", elementSerializers[9].descriptor, emptyList(), true)
        element("preheatComplete", elementSerializers[10].descriptor, emptyList(), true)
        element("startTime", elementSerializers[11].descriptor, emptyList(), true)
        element("foodProbeInsertionState", elementSerializers[12].descriptor, emptyList(), true)
        element("timeToEnd", elementSerializers[13].descriptor, emptyList(), true)
        element("runningTime", elementSerializers[14].descriptor, emptyList(), true)
        element("displayTemperatureC", elementSerializers[15].descriptor, emptyList(), true)
        element("displayTemperatureF", elementSerializers[16].descriptor, emptyList(), true)
        element("displayFoodProbeTemperatureC", elementSerializers[17].descriptor, emptyList(), true)
        element("displayFoodProbeTemperatureF", elementSerializers[18].descriptor, emptyList(), true)
        element("waterTrayInsertionState", elementSerializers[19].descriptor, emptyList(), true)
        element("waterTankLevel", elementSerializers[20].descriptor, emptyList(), true)
        element("targetMicrowavePower", elementSerializers[21].descriptor, emptyList(), true)
        // pizzaShieldState at index 22 is the last element; its bit in deserialize is 0x400000.
        element("pizzaShieldState", elementSerializers[22].descriptor, emptyList(), true)
    }

    /**
     * UpperOven is used without type arguments, so there are no parameter serializers to supply.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    /**
     * Entries 3, 4, 6, 7, 11, 15, 16, 17, 18 and 21 reuse DualOvenEntity.UpperOven.serializers at
     * the same index; the rest are built-in String, Int, Boolean or OvenMessageQueueEntity
     * serializers, each made nullable because the property may hold null.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            String.serializer().nullable,
            String.serializer().nullable,
            OvenMessageQueueEntity.serializer().nullable,
            DualOvenEntity.UpperOven.serializers[3].nullable,
            DualOvenEntity.UpperOven.serializers[4].nullable,
            Int.serializer().nullable,
            DualOvenEntity.UpperOven.serializers[6].nullable,
            DualOvenEntity.UpperOven.serializers[7].nullable,
            Boolean.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            DualOvenEntity.UpperOven.serializers[11].nullable,
            String.serializer().nullable,
            Int.serializer().nullable,
            Int.serializer().nullable,
            DualOvenEntity.UpperOven.serializers[15].nullable,
            DualOvenEntity.UpperOven.serializers[16].nullable,
            DualOvenEntity.UpperOven.serializers[17].nullable,
            DualOvenEntity.UpperOven.serializers[18].nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            DualOvenEntity.UpperOven.serializers[21].nullable,
            String.serializer().nullable,
        )

    /**
     * Writes the elements in index order inside one structure; beginStructure must come before any
     * element and endStructure after the last, or the format is left with an unclosed object.
     */
    override fun serialize(encoder: Encoder, value: DualOvenEntity.UpperOven) {
        val compositeOutput: CompositeEncoder = encoder.beginStructure(descriptor)
        // Read once here so the ten indexed element serializers are the same ones that
        // childSerializers and deserialize use.
        val serializers = DualOvenEntity.UpperOven.serializers

        val target = value

        // An element is written when its value is non-null or the format asks for defaults to be
        // encoded, so null acts as the default; with default settings a UpperOven whose only
        // non-null field is program writes a single element.
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 0) || target.program != null) {
            // encodeNullableSerializableElement takes the non-null serializer and handles a null
            // value itself, which is why plain String.serializer() is enough even when defaults
            // force a null to be written.
            compositeOutput.encodeNullableSerializableElement(descriptor, 0, String.serializer(), target.program)
        }
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 1) || target.applianceState != null) {
            compositeOutput.encodeNullableSerializableElement(descriptor, 1, String.serializer(), target.applianceState)
        }
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 2) || target.messageQueue != null) {
            compositeOutput.encodeNullableSerializableElement(descriptor, 2, OvenMessageQueueEntity.serializer(), target.messageQueue)
        }
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 3) || target.targetTemperatureF != null) {
            // The same index 3 selects both the descriptor slot and the serializers array entry,
            // so an indexed serializer must stay at the index of its property.
            compositeOutput.encodeNullableSerializableElement(descriptor, 3, serializers[3], target.targetTemperatureF)
        }
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 4) || target.targetTemperatureC != null) {
            compositeOutput.encodeNullableSerializableElement(descriptor, 4, serializers[4], target.targetTemperatureC)
        }
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 5) || target.targetDuration != null) {
            compositeOutput.encodeNullableSerializableElement(descriptor, 5, Int.serializer(), target.targetDuration)
        }
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 6) || target.targetFoodProbeTemperatureF != null) {
            compositeOutput.encodeNullableSerializableElement(descriptor, 6, serializers[6], target.targetFoodProbeTemperatureF)
        }
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 7) || target.targetFoodProbeTemperatureC != null) {
            compositeOutput.encodeNullableSerializableElement(descriptor, 7, serializers[7], target.targetFoodProbeTemperatureC)
        }
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 8) || target.cavityLight != null) {
            compositeOutput.encodeNullableSerializableElement(descriptor, 8, Boolean.serializer(), target.cavityLight)
        }
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 9) || target.doorState != null) {
            compositeOutput.encodeNullableSerializableElement(descriptor, 9, String.serializer(), target.doorState)
        }
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 10) || target.preheatComplete != null) {
            compositeOutput.encodeNullableSerializableElement(descriptor, 10, String.serializer(), target.preheatComplete)
        }
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 11) || target.startTime != null) {
            compositeOutput.encodeNullableSerializableElement(descriptor, 11, serializers[11], target.startTime)
        }
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 12) || target.foodProbeInsertionState != null) {
            compositeOutput.encodeNullableSerializableElement(descriptor, 12, String.serializer(), target.foodProbeInsertionState)
        }
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 13) || target.timeToEnd != null) {
            compositeOutput.encodeNullableSerializableElement(descriptor, 13, Int.serializer(), target.timeToEnd)
        }
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 14) || target.runningTime != null) {
            compositeOutput.encodeNullableSerializableElement(descriptor, 14, Int.serializer(), target.runningTime)
        }
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 15) || target.displayTemperatureC != null) {
            compositeOutput.encodeNullableSerializableElement(descriptor, 15, serializers[15], target.displayTemperatureC)
        }
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 16) || target.displayTemperatureF != null) {
            compositeOutput.encodeNullableSerializableElement(descriptor, 16, serializers[16], target.displayTemperatureF)
        }
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 17) || target.displayFoodProbeTemperatureC != null) {
            compositeOutput.encodeNullableSerializableElement(descriptor, 17, serializers[17], target.displayFoodProbeTemperatureC)
        }
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 18) || target.displayFoodProbeTemperatureF != null) {
            compositeOutput.encodeNullableSerializableElement(descriptor, 18, serializers[18], target.displayFoodProbeTemperatureF)
        }
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 19) || target.waterTrayInsertionState != null) {
            compositeOutput.encodeNullableSerializableElement(descriptor, 19, String.serializer(), target.waterTrayInsertionState)
        }
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 20) || target.waterTankLevel != null) {
            compositeOutput.encodeNullableSerializableElement(descriptor, 20, String.serializer(), target.waterTankLevel)
        }
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 21) || target.targetMicrowavePower != null) {
            compositeOutput.encodeNullableSerializableElement(descriptor, 21, serializers[21], target.targetMicrowavePower)
        }
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 22) || target.pizzaShieldState != null) {
            compositeOutput.encodeNullableSerializableElement(descriptor, 22, String.serializer(), target.pizzaShieldState)
        }
        // Closing the structure is needed even when every element was skipped; an all-null
        // UpperOven still produces an empty object.
        compositeOutput.endStructure(descriptor)
    }

    /**
     * Reads elements in whatever order the decoder reports them and builds UpperOven only after
     * the input ends, so fields may arrive out of order or be missing entirely.
     */
    override fun deserialize(decoder: Decoder): DualOvenEntity.UpperOven {
        val compositeInput = decoder.beginStructure(descriptor)
        val serializers = DualOvenEntity.UpperOven.serializers
        // bit mask of the elements that were read from the input
        var i = 0

        // One buffer per element index, typed to match that element's serializer; an element never
        // seen keeps null, so a missing key and an explicit null leave the same buffer and differ
        // only in the mask bit.
        var dataBuffer0: String? = null
        var dataBuffer1: String? = null
        var dataBuffer2: OvenMessageQueueEntity? = null
        var dataBuffer3: Int? = null
        var dataBuffer4: Int? = null
        var dataBuffer5: Int? = null
        var dataBuffer6: Int? = null
        var dataBuffer7: Int? = null
        var dataBuffer8: Boolean? = null
        var dataBuffer9: String? = null
        var dataBuffer10: String? = null
        var dataBuffer11: Int? = null
        var dataBuffer12: String? = null
        var dataBuffer13: Int? = null
        var dataBuffer14: Int? = null
        var dataBuffer15: Int? = null
        var dataBuffer16: Int? = null
        var dataBuffer17: Int? = null
        var dataBuffer18: Int? = null
        var dataBuffer19: String? = null
        var dataBuffer20: String? = null
        var dataBuffer21: Int? = null
        var dataBuffer22: String? = null

        // Runs until decodeElementIndex returns -1, the library's end-of-structure signal.
        loop@ while (true) {
            // Any index outside 0..22 falls to the else branch and fails with
            // UnknownFieldException instead of being skipped.
            val index = compositeInput.decodeElementIndex(descriptor)
            when (index) {
                -1 -> break@loop

                // Bit n of the mask is 1 shl n; reading program then doorState leaves i = 0x1 or
                // 0x200 = 0x201. A repeated key decodes again with the old buffer passed as the
                // previous value, overwrites it and sets the same bit.
                0 -> { dataBuffer0 = compositeInput.decodeNullableSerializableElement(descriptor, 0, String.serializer(), dataBuffer0); i = i or 0x1 }
                1 -> { dataBuffer1 = compositeInput.decodeNullableSerializableElement(descriptor, 1, String.serializer(), dataBuffer1); i = i or 0x2 }
                2 -> { dataBuffer2 = compositeInput.decodeNullableSerializableElement(descriptor, 2, OvenMessageQueueEntity.serializer(), dataBuffer2); i = i or 0x4 }
                // The ten cases using the serializers array read with the entry at their own index
                // and must yield Int values, since their buffers are Int?.
                3 -> { dataBuffer3 = compositeInput.decodeNullableSerializableElement(descriptor, 3, serializers[3], dataBuffer3); i = i or 0x8 }
                4 -> { dataBuffer4 = compositeInput.decodeNullableSerializableElement(descriptor, 4, serializers[4], dataBuffer4); i = i or 0x10 }
                5 -> { dataBuffer5 = compositeInput.decodeNullableSerializableElement(descriptor, 5, Int.serializer(), dataBuffer5); i = i or 0x20 }
                6 -> { dataBuffer6 = compositeInput.decodeNullableSerializableElement(descriptor, 6, serializers[6], dataBuffer6); i = i or 0x40 }
                7 -> { dataBuffer7 = compositeInput.decodeNullableSerializableElement(descriptor, 7, serializers[7], dataBuffer7); i = i or 0x80 }
                8 -> { dataBuffer8 = compositeInput.decodeNullableSerializableElement(descriptor, 8, Boolean.serializer(), dataBuffer8); i = i or 0x100 }
                9 -> { dataBuffer9 = compositeInput.decodeNullableSerializableElement(descriptor, 9, String.serializer(), dataBuffer9); i = i or 0x200 }
                10 -> { dataBuffer10 = compositeInput.decodeNullableSerializableElement(descriptor, 10, String.serializer(), dataBuffer10); i = i or 0x400 }
                11 -> { dataBuffer11 = compositeInput.decodeNullableSerializableElement(descriptor, 11, serializers[11], dataBuffer11); i = i or 0x800 }
                12 -> { dataBuffer12 = compositeInput.decodeNullableSerializableElement(descriptor, 12, String.serializer(), dataBuffer12); i = i or 0x1000 }
                13 -> { dataBuffer13 = compositeInput.decodeNullableSerializableElement(descriptor, 13, Int.serializer(), dataBuffer13); i = i or 0x2000 }
                14 -> { dataBuffer14 = compositeInput.decodeNullableSerializableElement(descriptor, 14, Int.serializer(), dataBuffer14); i = i or 0x4000 }
                15 -> { dataBuffer15 = compositeInput.decodeNullableSerializableElement(descriptor, 15, serializers[15], dataBuffer15); i = i or 0x8000 }
                16 -> { dataBuffer16 = compositeInput.decodeNullableSerializableElement(descriptor, 16, serializers[16], dataBuffer16); i = i or 0x10000 }
                17 -> { dataBuffer17 = compositeInput.decodeNullableSerializableElement(descriptor, 17, serializers[17], dataBuffer17); i = i or 0x20000 }
                18 -> { dataBuffer18 = compositeInput.decodeNullableSerializableElement(descriptor, 18, serializers[18], dataBuffer18); i = i or 0x40000 }
                19 -> { dataBuffer19 = compositeInput.decodeNullableSerializableElement(descriptor, 19, String.serializer(), dataBuffer19); i = i or 0x80000 }
                20 -> { dataBuffer20 = compositeInput.decodeNullableSerializableElement(descriptor, 20, String.serializer(), dataBuffer20); i = i or 0x100000 }
                21 -> { dataBuffer21 = compositeInput.decodeNullableSerializableElement(descriptor, 21, serializers[21], dataBuffer21); i = i or 0x200000 }
                // The highest bit, 0x400000 for index 22, fits easily in an Int; a single Int mask
                // can cover at most 32 elements.
                22 -> { dataBuffer22 = compositeInput.decodeNullableSerializableElement(descriptor, 22, String.serializer(), dataBuffer22); i = i or 0x400000 }
                else -> throw UnknownFieldException(index)
            }
        }
        // Runs only after the loop sees -1, letting the decoder finish the object before the
        // result is built; an UnknownFieldException thrown in the loop skips it.
        compositeInput.endStructure(descriptor)
        // The mask is the first constructor argument, followed by the 23 buffers in index order,
        // so the constructor receives both each value and whether its key was read.
        return DualOvenEntity.UpperOven(i, dataBuffer0, dataBuffer1, dataBuffer2, dataBuffer3, dataBuffer4, dataBuffer5, dataBuffer6, dataBuffer7, dataBuffer8, dataBuffer9, dataBuffer10, dataBuffer11, dataBuffer12, dataBuffer13, dataBuffer14, dataBuffer15, dataBuffer16, dataBuffer17, dataBuffer18, dataBuffer19, dataBuffer20, dataBuffer21, dataBuffer22)
    }
}
