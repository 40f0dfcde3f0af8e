/*
 * Maps PropertiesList to and from a flat structure of 33 optional, nullable elements, using the
 * element order set in the descriptor. serialize walks every element in index order and skips a
 * null one unless the encoder asks for defaults to be written. deserialize fills one local per
 * element from whatever keys arrive, records each key seen in a 33-bit presence mask split over
 * two Ints, and passes both masks and all values to the PropertiesList constructor. Element
 * serializers are picked per element in three places, serialize, deserialize and childSerializers,
 * so a type change to one element must be made in all three.
 */
@file:OptIn(InternalSerializationApi::class)
// The plugin descriptor and helpers are published but internal to kotlinx.serialization.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package hood.entity

import L7.TwinCalneTecSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import util.makeNullable

/**
 * The element types used here are Strings, Booleans, NetworkInterface and
 * HumanCentricLightEventSettings, which have named serializers, and the entries taken from
 * PropertiesList.childSerializers.
 */
internal object PropertiesListSerializer : GeneratedSerializer<PropertiesList> {
    /**
     * Each addElement position is the index used by serialize, deserialize and childSerializers.
     * Inserting or reordering an element shifts every later index and every bit of the presence
     * mask.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        serialName = "com.ixretra.oneapp.taste.hood.data.entity.HoodEntity.PropertiesList",
        generatedSerializer = this,
        elementsCount = 33
    ).apply {
        // Element 0 is keyed calneTec but is read and written through the capabilitiesHash
        // property with TwinCalneTecSerializer.
        addElement("calneTec", isOptional = true)
        // Keyed connectivityState on the wire, while serialize reads it from the connectionState
        // property.
        addElement("connectivityState", isOptional = true)
        addElement("networkInterface", isOptional = true)
        addElement("applianceState", isOptional = true)
        addElement("dataModelVersion", isOptional = true)
        addElement("appliancePnc", isOptional = true)
        addElement("applianceElc", isOptional = true)
        addElement("serialNumber", isOptional = true)
        addElement("remoteControl", isOptional = true)
        // Element 9 is a list of Alert. Its serializer is entry 9 of
        // PropertiesList.childSerializers.
        addElement("alerts", isOptional = true)
        addElement("hoodFilterCharcIndication", isOptional = true)
        addElement("timeToEnd", isOptional = true)
        // Elements 11 to 17 are Ints read and written through their
        // PropertiesList.childSerializers entries, not Int.serializer().
        addElement("hoodCharcFilterTimer", isOptional = true)
        addElement("tvocFilterTime", isOptional = true)
        addElement("hoodGreaseFilterTimer", isOptional = true)
        addElement("lightIntensity", isOptional = true)
        addElement("lightColorTemperature", isOptional = true)
        addElement("targetDuration", isOptional = true)
        addElement("humanCentricLightEventState", isOptional = true)
        addElement("hoodFilterTvocIndication", isOptional = true)
        addElement("hoodTVOCPrepEvent", isOptional = true)
        addElement("hoodAutosenseControl", isOptional = true)
        addElement("hoodAutoSwitchOffEvent", isOptional = true)
        addElement("autosenseEnabledDisable", isOptional = true)
        addElement("localTimeAutomaticMode", isOptional = true)
        addElement("soundVolume", isOptional = true)
        addElement("hoodFilterCharcEnable", isOptional = true)
        addElement("hoodFanLevel", isOptional = true)
        addElement("applianceMode", isOptional = true)
        addElement("hoodFilterGreaseIndication", isOptional = true)
        addElement("applianceLocalTimeOffset", isOptional = true)
        addElement("humanCentricLightEventSettings", isOptional = true)
        // Element 32 is the last. It is the one that does not fit in the first 32-bit mask in
        // deserialize.
        addElement("drawerStatus", isOptional = true)
    }

    /**
     * PropertiesList takes no type arguments, so there are no type-parameter serializers.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return EMPTY_SERIALIZER_ARRAY
    }

    /**
     * Elements are written strictly in index order, 0 through 32. Each one is checked against
     * shouldEncodeElementDefault and null before it is written.
     */
    override fun serialize(
        encoder: Encoder,
        value: PropertiesList
    ) {
        val output = encoder.beginStructure(descriptor)
        // Used only for elements 9, 11 to 17, 25 and 30. Every other element names its serializer
        // directly.
        val serializers = PropertiesList.childSerializers
        
        // shouldEncodeElementDefault is asked before each element; when it returns true the element is written even if
        // null, otherwise a null value is left out.
        var present: Boolean = output.shouldEncodeElementDefault(descriptor, 0)
        val field0 = value.capabilitiesHash

        // Element 0 uses TwinCalneTecSerializer here, in childSerializers and in deserialize. The
        // three places must stay the same.
        if (present || (field0 != null)) output.encodeNullableSerializableElement(descriptor, 0, TwinCalneTecSerializer, field0)

        present = output.shouldEncodeElementDefault(descriptor, 1)
        val field1 = value.connectionState

        if (present || (field1 != null)) output.encodeNullableSerializableElement(descriptor, 1, String.serializer(), field1)

        present = output.shouldEncodeElementDefault(descriptor, 2)
        val field2 = value.networkInterface

        // NetworkInterface has its own NetworkInterfaceSerializer, passed directly.
        if (present || (field2 != null)) output.encodeNullableSerializableElement(descriptor, 2, NetworkInterfaceSerializer, field2)

        present = output.shouldEncodeElementDefault(descriptor, 3)
        val field3 = value.applianceState

        if (present || (field3 != null)) output.encodeNullableSerializableElement(descriptor, 3, String.serializer(), field3)

        present = output.shouldEncodeElementDefault(descriptor, 4)
        val field4 = value.dataModelVersion

        if (present || (field4 != null)) output.encodeNullableSerializableElement(descriptor, 4, String.serializer(), field4)

        present = output.shouldEncodeElementDefault(descriptor, 5)
        val field5 = value.appliancePnc

        if (present || (field5 != null)) output.encodeNullableSerializableElement(descriptor, 5, String.serializer(), field5)

        present = output.shouldEncodeElementDefault(descriptor, 6)
        val field6 = value.applianceElc

        if (present || (field6 != null)) output.encodeNullableSerializableElement(descriptor, 6, String.serializer(), field6)

        present = output.shouldEncodeElementDefault(descriptor, 7)
        val field7 = value.serialNumber

        if (present || (field7 != null)) output.encodeNullableSerializableElement(descriptor, 7, String.serializer(), field7)

        present = output.shouldEncodeElementDefault(descriptor, 8)
        val field8 = value.remoteControl

        if (present || (field8 != null)) output.encodeNullableSerializableElement(descriptor, 8, String.serializer(), field8)

        present = output.shouldEncodeElementDefault(descriptor, 9)
        val field9 = value.alerts

        // The list value is passed as Any? to the serializer taken from the star-projected array.
        if (present || (field9 != null)) output.encodeNullableSerializableElement(descriptor, 9, serializers[9], field9 as Any?)

        present = output.shouldEncodeElementDefault(descriptor, 10)
        val field10 = value.hoodFilterCharcIndication

        // Booleans such as element 10 go through Boolean.serializer().
        if (present || (field10 != null)) output.encodeNullableSerializableElement(descriptor, 10, Boolean.serializer(), field10)

        present = output.shouldEncodeElementDefault(descriptor, 11)
        val field11 = value.timeToEnd

        // timeToEnd is an Int, but it is encoded with childSerializers entry 11, not
        // Int.serializer().
        if (present || (field11 != null)) output.encodeNullableSerializableElement(descriptor, 11, serializers[11], field11 as Any?)

        present = output.shouldEncodeElementDefault(descriptor, 12)
        val field12 = value.hoodCharcFilterTimer

        if (present || (field12 != null)) output.encodeNullableSerializableElement(descriptor, 12, serializers[12], field12 as Any?)

        present = output.shouldEncodeElementDefault(descriptor, 13)
        val field13 = value.tvocFilterTime

        if (present || (field13 != null)) output.encodeNullableSerializableElement(descriptor, 13, serializers[13], field13 as Any?)

        present = output.shouldEncodeElementDefault(descriptor, 14)
        val field14 = value.hoodGreaseFilterTimer

        if (present || (field14 != null)) output.encodeNullableSerializableElement(descriptor, 14, serializers[14], field14 as Any?)

        present = output.shouldEncodeElementDefault(descriptor, 15)
        val field15 = value.lightIntensity

        if (present || (field15 != null)) output.encodeNullableSerializableElement(descriptor, 15, serializers[15], field15 as Any?)

        present = output.shouldEncodeElementDefault(descriptor, 16)
        val field16 = value.lightColorTemperature

        if (present || (field16 != null)) output.encodeNullableSerializableElement(descriptor, 16, serializers[16], field16 as Any?)

        present = output.shouldEncodeElementDefault(descriptor, 17)
        val field17 = value.targetDuration

        if (present || (field17 != null)) output.encodeNullableSerializableElement(descriptor, 17, serializers[17], field17 as Any?)

        present = output.shouldEncodeElementDefault(descriptor, 18)
        val field18 = value.humanCentricLightEventState

        // Element 18 is a plain String, unlike element 31, which carries the human-centric light
        // settings object.
        if (present || (field18 != null)) output.encodeNullableSerializableElement(descriptor, 18, String.serializer(), field18)

        present = output.shouldEncodeElementDefault(descriptor, 19)
        val field19 = value.hoodFilterTvocIndication

        if (present || (field19 != null)) output.encodeNullableSerializableElement(descriptor, 19, Boolean.serializer(), field19)

        present = output.shouldEncodeElementDefault(descriptor, 20)
        val field20 = value.hoodTVOCPrepEvent

        if (present || (field20 != null)) output.encodeNullableSerializableElement(descriptor, 20, Boolean.serializer(), field20)

        present = output.shouldEncodeElementDefault(descriptor, 21)
        val field21 = value.hoodAutosenseControl

        if (present || (field21 != null)) output.encodeNullableSerializableElement(descriptor, 21, Boolean.serializer(), field21)

        present = output.shouldEncodeElementDefault(descriptor, 22)
        val field22 = value.hoodAutoSwitchOffEvent

        if (present || (field22 != null)) output.encodeNullableSerializableElement(descriptor, 22, Boolean.serializer(), field22)

        present = output.shouldEncodeElementDefault(descriptor, 23)
        val field23 = value.autosenseEnabledDisable

        if (present || (field23 != null)) output.encodeNullableSerializableElement(descriptor, 23, Boolean.serializer(), field23)

        present = output.shouldEncodeElementDefault(descriptor, 24)
        val field24 = value.localTimeAutomaticMode

        if (present || (field24 != null)) output.encodeNullableSerializableElement(descriptor, 24, String.serializer(), field24)

        present = output.shouldEncodeElementDefault(descriptor, 25)
        val field25 = value.soundVolume

        // soundVolume, element 25, is one of the Int elements that use the class's
        // childSerializers array.
        if (present || (field25 != null)) output.encodeNullableSerializableElement(descriptor, 25, serializers[25], field25 as Any?)

        present = output.shouldEncodeElementDefault(descriptor, 26)
        val field26 = value.hoodFilterCharcEnable

        if (present || (field26 != null)) output.encodeNullableSerializableElement(descriptor, 26, String.serializer(), field26)

        present = output.shouldEncodeElementDefault(descriptor, 27)
        val field27 = value.hoodFanLevel

        if (present || (field27 != null)) output.encodeNullableSerializableElement(descriptor, 27, String.serializer(), field27)

        present = output.shouldEncodeElementDefault(descriptor, 28)
        val field28 = value.applianceMode

        if (present || (field28 != null)) output.encodeNullableSerializableElement(descriptor, 28, String.serializer(), field28)

        present = output.shouldEncodeElementDefault(descriptor, 29)
        val field29 = value.hoodFilterGreaseIndication

        if (present || (field29 != null)) output.encodeNullableSerializableElement(descriptor, 29, String.serializer(), field29)

        present = output.shouldEncodeElementDefault(descriptor, 30)
        val field30 = value.applianceLocalTimeOffset

        // Element 30 is the last element written through the childSerializers array.
        if (present || (field30 != null)) output.encodeNullableSerializableElement(descriptor, 30, serializers[30], field30 as Any?)

        present = output.shouldEncodeElementDefault(descriptor, 31)
        val field31 = value.humanCentricLightEventSettings

        // The settings object is written through HumanCentricLightEventSettingsSerializer, so it
        // appears as a nested structure.
        if (present || (field31 != null)) output.encodeNullableSerializableElement(descriptor, 31, HumanCentricLightEventSettingsSerializer, field31)

        present = output.shouldEncodeElementDefault(descriptor, 32)
        val field32 = value.drawerStatus

        // drawerStatus is written as a nullable Boolean with Boolean.serializer(), not with
        // DrawerStatusSerializer.
        if (present || (field32 != null)) output.encodeNullableSerializableElement(descriptor, 32, Boolean.serializer(), field32)

        // Closing the structure comes after element 32, so every element is written between one
        // begin and end pair.
        output.endStructure(descriptor)
    }

    /**
     * Returns 33 entries in descriptor order, and each must match the serializer serialize and
     * deserialize use at that index. For example, entry 0 is TwinCalneTecSerializer and entry 2 is
     * NetworkInterfaceSerializer, each passed through makeNullable.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val serializers = PropertiesList.childSerializers
        return arrayOf(TwinCalneTecSerializer.makeNullable(), String.serializer().makeNullable(), NetworkInterfaceSerializer.makeNullable(), String.serializer().makeNullable(), String.serializer().makeNullable(), String.serializer().makeNullable(), String.serializer().makeNullable(), String.serializer().makeNullable(), String.serializer().makeNullable(), serializers[9].makeNullable(), Boolean.serializer().makeNullable(), serializers[11].makeNullable(), serializers[12].makeNullable(), serializers[13].makeNullable(), serializers[14].makeNullable(), serializers[15].makeNullable(), serializers[16].makeNullable(), serializers[17].makeNullable(), String.serializer().makeNullable(), Boolean.serializer().makeNullable(), Boolean.serializer().makeNullable(), Boolean.serializer().makeNullable(), Boolean.serializer().makeNullable(), Boolean.serializer().makeNullable(), String.serializer().makeNullable(), serializers[25].makeNullable(), String.serializer().makeNullable(), String.serializer().makeNullable(), String.serializer().makeNullable(), String.serializer().makeNullable(), serializers[30].makeNullable(), HumanCentricLightEventSettingsSerializer.makeNullable(), Boolean.serializer().makeNullable())
    }

    /**
     * Reads elements in whatever order the decoder yields them. A value left absent stays null,
     * and its presence bit stays clear.
     */
    override fun deserialize(decoder: Decoder): PropertiesList {
        val composite = decoder.beginStructure(descriptor)
        // Only entries 9, 11 to 17, 25 and 30 are read from this array, as in serialize.
        val serializers = PropertiesList.childSerializers
        // Every local starts null. If the input has none of the keys, the constructor gets null
        // for every element and both masks at 0.
        var field0 = null as String?
        var field1 = null as String?
        var field2 = null as NetworkInterface?
        var field3 = null as String?
        var field4 = null as String?
        var field5 = null as String?
        var field6 = null as String?
        var field7 = null as String?
        var field8 = null as String?
        var field9 = null as List<Alert>?
        var field10 = null as Boolean?
        var field11 = null as Int?
        var field12 = null as Int?
        var field13 = null as Int?
        var field14 = null as Int?
        var field15 = null as Int?
        var field16 = null as Int?
        var field17 = null as Int?
        var field18 = null as String?
        var field19 = null as Boolean?
        var field20 = null as Boolean?
        var field21 = null as Boolean?
        var field22 = null as Boolean?
        var field23 = null as Boolean?
        var field24 = null as String?
        var field25 = null as Int?
        var field26 = null as String?
        var field27 = null as String?
        var field28 = null as String?
        var field29 = null as String?
        var field30 = null as Int?
        var field31 = null as HumanCentricLightEventSettings?
        var field32 = null as Boolean?
        var loop = true
        // Bits 0 to 31 mark elements 0 to 31 as seen. For example, with "serialNumber" (7) and
        // "alerts" (9) present, the mask is 0x80 or 0x200 = 0x280.
        var index = 0x0
        // Holds the presence bit for element 32, the only element past bit 31.
        var index2 = 0x0
        // Repeats until DECODE_DONE. A repeated key is decoded again, with the current value
        // passed as the previous value.
        while (loop) {
            when (val i = composite.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> loop = false
                0 -> {
                    // The result is cast to String?, so a non-null value from
                    // TwinCalneTecSerializer that is not a String throws ClassCastException.
                    field0 = composite.decodeNullableSerializableElement(descriptor, i, TwinCalneTecSerializer, field0 as Any?) as String?
                    index = (index or 0x1)
                }
                1 -> {
                    field1 = composite.decodeNullableSerializableElement(descriptor, i, String.serializer(), field1 as Any?) as String?
                    index = (index or 0x2)
                }
                2 -> {
                    field2 = composite.decodeNullableSerializableElement(descriptor, i, NetworkInterfaceSerializer, field2 as Any?) as NetworkInterface?
                    index = (index or 0x4)
                }
                3 -> {
                    field3 = composite.decodeNullableSerializableElement(descriptor, i, String.serializer(), field3 as Any?) as String?
                    index = (index or 0x8)
                }
                4 -> {
                    field4 = composite.decodeNullableSerializableElement(descriptor, i, String.serializer(), field4 as Any?) as String?
                    index = (index or 0x10)
                }
                5 -> {
                    field5 = composite.decodeNullableSerializableElement(descriptor, i, String.serializer(), field5 as Any?) as String?
                    index = (index or 0x20)
                }
                6 -> {
                    field6 = composite.decodeNullableSerializableElement(descriptor, i, String.serializer(), field6 as Any?) as String?
                    index = (index or 0x40)
                }
                7 -> {
                    field7 = composite.decodeNullableSerializableElement(descriptor, i, String.serializer(), field7 as Any?) as String?
                    index = (index or 0x80)
                }
                8 -> {
                    field8 = composite.decodeNullableSerializableElement(descriptor, i, String.serializer(), field8 as Any?) as String?
                    index = (index or 0x100)
                }
                9 -> {
                    // The decoded list is cast to List<Alert>?. The cast cannot check the element
                    // type at runtime.
                    field9 = composite.decodeNullableSerializableElement(descriptor, i, serializers[i], field9 as Any?) as List<Alert>?
                    index = (index or 0x200)
                }
                10 -> {
                    field10 = composite.decodeNullableSerializableElement(descriptor, i, Boolean.serializer(), field10 as Any?) as Boolean?
                    index = (index or 0x400)
                }
                11 -> {
                    // Decoded with entry 11 of childSerializers, matching serialize and
                    // childSerializers.
                    field11 = composite.decodeNullableSerializableElement(descriptor, i, serializers[i], field11 as Any?) as Int?
                    index = (index or 0x800)
                }
                12 -> {
                    field12 = composite.decodeNullableSerializableElement(descriptor, i, serializers[i], field12 as Any?) as Int?
                    index = (index or 0x1000)
                }
                13 -> {
                    field13 = composite.decodeNullableSerializableElement(descriptor, i, serializers[i], field13 as Any?) as Int?
                    index = (index or 0x2000)
                }
                14 -> {
                    field14 = composite.decodeNullableSerializableElement(descriptor, i, serializers[i], field14 as Any?) as Int?
                    index = (index or 0x4000)
                }
                15 -> {
                    field15 = composite.decodeNullableSerializableElement(descriptor, i, serializers[i], field15 as Any?) as Int?
                    index = (index or 0x8000)
                }
                16 -> {
                    field16 = composite.decodeNullableSerializableElement(descriptor, i, serializers[i], field16 as Any?) as Int?
                    index = (index or 0x10000)
                }
                17 -> {
                    field17 = composite.decodeNullableSerializableElement(descriptor, i, serializers[i], field17 as Any?) as Int?
                    index = (index or 0x20000)
                }
                18 -> {
                    field18 = composite.decodeNullableSerializableElement(descriptor, i, String.serializer(), field18 as Any?) as String?
                    index = (index or 0x40000)
                }
                19 -> {
                    field19 = composite.decodeNullableSerializableElement(descriptor, i, Boolean.serializer(), field19 as Any?) as Boolean?
                    index = (index or 0x80000)
                }
                20 -> {
                    field20 = composite.decodeNullableSerializableElement(descriptor, i, Boolean.serializer(), field20 as Any?) as Boolean?
                    index = (index or 0x100000)
                }
                21 -> {
                    field21 = composite.decodeNullableSerializableElement(descriptor, i, Boolean.serializer(), field21 as Any?) as Boolean?
                    index = (index or 0x200000)
                }
                22 -> {
                    field22 = composite.decodeNullableSerializableElement(descriptor, i, Boolean.serializer(), field22 as Any?) as Boolean?
                    index = (index or 0x400000)
                }
                23 -> {
                    field23 = composite.decodeNullableSerializableElement(descriptor, i, Boolean.serializer(), field23 as Any?) as Boolean?
                    index = (index or 0x800000)
                }
                24 -> {
                    field24 = composite.decodeNullableSerializableElement(descriptor, i, String.serializer(), field24 as Any?) as String?
                    index = (index or 0x1000000)
                }
                25 -> {
                    field25 = composite.decodeNullableSerializableElement(descriptor, i, serializers[i], field25 as Any?) as Int?
                    index = (index or 0x2000000)
                }
                26 -> {
                    field26 = composite.decodeNullableSerializableElement(descriptor, i, String.serializer(), field26 as Any?) as String?
                    index = (index or 0x4000000)
                }
                27 -> {
                    field27 = composite.decodeNullableSerializableElement(descriptor, i, String.serializer(), field27 as Any?) as String?
                    index = (index or 0x8000000)
                }
                28 -> {
                    field28 = composite.decodeNullableSerializableElement(descriptor, i, String.serializer(), field28 as Any?) as String?
                    index = (index or 0x10000000)
                }
                29 -> {
                    field29 = composite.decodeNullableSerializableElement(descriptor, i, String.serializer(), field29 as Any?) as String?
                    index = (index or 0x20000000)
                }
                30 -> {
                    field30 = composite.decodeNullableSerializableElement(descriptor, i, serializers[i], field30 as Any?) as Int?
                    index = (index or 0x40000000)
                }
                // 0x80000000 is too large for an Int literal, so it is a Long. toInt() gives the
                // sign bit, Int.MIN_VALUE (-2147483648), which makes index negative whenever
                // element 31 is present.
                31 -> {
                    field31 = composite.decodeNullableSerializableElement(descriptor, i, HumanCentricLightEventSettingsSerializer, field31 as Any?) as HumanCentricLightEventSettings?
                    index = (index or 0x80000000.toInt())
                }
                // Assigning 0x1 sets the same bit as or-ing it in, because element 32 is the only
                // one that touches index2.
                32 -> {
                    field32 = composite.decodeNullableSerializableElement(descriptor, i, Boolean.serializer(), field32 as Any?) as Boolean?
                    index2 = 0x1
                }
                else -> throw UnknownFieldException(i)
            }
        }
        // An index the descriptor does not define has already thrown UnknownFieldException by this
        // point, so only known elements reach the constructor.
        composite.endStructure(descriptor)
        // Both masks come before the 33 values, in element order, with index holding elements 0 to
        // 31 and index2 holding element 32.
        return PropertiesList(index, index2, field0, field1, field2, field3, field4, field5, field6, field7, field8, field9, field10, field11, field12, field13, field14, field15, field16, field17, field18, field19, field20, field21, field22, field23, field24, field25, field26, field27, field28, field29, field30, field31, field32)
    }
}
