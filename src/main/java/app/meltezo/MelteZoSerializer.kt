/*
 * Converts MelteZo values to and from any kotlinx.serialization format as one structure of 44
 * optional, nullable elements. The descriptor fixes each element's index and serial name.
 * childSerializers, serialize, deserialize and the MelteZo constructor call all rely on that same
 * index order, so a change to one element must be made in each place at the same position.
 * serialize writes an element only when it is non-null or the encoder asks for defaults.
 * deserialize reads elements in whatever order the decoder reports them, records the ones it saw
 * in two bit masks, and hands the masks and values to the MelteZo constructor.
 */
package app.meltezo

import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.FloatSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY

/**
 * One shared instance serves every call; the state of a single write or read lives only in the
 * locals of serialize and deserialize, so concurrent calls do not share data here.
 */
object MelteZoSerializer : GeneratedSerializer<MelteZo> {
    /**
     * MelteZo takes no type arguments, so there are no type-argument serializers to supply and the
     * shared empty array is returned.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY
    /**
     * Describes the structure as 44 elements, and that count must equal the number of addElement
     * calls below. Passing MelteZoSerializer as the second argument lets the descriptor take each
     * element's own descriptor from childSerializers() at the same index.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.ixretra.oneapp.common.tasks.repo.entity.MelteZo",
        MelteZoSerializer,
        44,
    ).apply {
        // Each true marks the element optional, so input that lacks it is accepted and the
        // matching value stays null. An element's index is its position in this list counting from
        // 0: Workmode is 0, Fanspeed is 1, and function is 43.
        addElement("Workmode", true)
        addElement("Fanspeed", true)
        addElement("UILight", true)
        addElement("Humidification", true)
        addElement("HumidityTarget", true)
        addElement("Heating", true)
        // TemperatureTarget (6) holds an Int, while targetTemperatureC (28) and targetTemperatureF
        // (37) hold Floats. The type at an index must be the same in childSerializers, serialize
        // and deserialize.
        addElement("TemperatureTarget", true)
        addElement("QuietFan", true)
        addElement("AQILight", true)
        addElement("UVState", true)
        addElement("uvWaterState", true)
        addElement("LouverSwing", true)
        addElement("PersistentMapId", true)
        // Zones (13) and zones (24) differ only in case. They are separate elements with separate
        // values, and each uses the serializer at its own index in MelteZo.kSerializers.
        addElement("Zones", true)
        addElement("PMLeadingMode", true)
        addElement("Ionizer", true)
        addElement("applianceState", true)
        addElement("waterPumpRate", true)
        addElement("vacuumMode", true)
        addElement("cleaningCommand", true)
        addElement("taskId", true)
        addElement("mapId", true)
        addElement("cleaningMode", true)
        addElement("numberOfCleaningRepetitions", true)
        // This element, index 24, is stored in the zonesList property, not in zones, which belongs
        // to Zones at index 13.
        addElement("zones", true)
        // cleaningSettings (25) is the third element whose serializer comes from
        // MelteZo.kSerializers instead of a built-in one.
        addElement("cleaningSettings", true)
        addElement("mode", true)
        addElement("fanSpeedSetting", true)
        addElement("targetTemperatureC", true)
        addElement("sleepMode", true)
        addElement("verticalSwing", true)
        addElement("horizontalSwing", true)
        addElement("flapPositionAvoidUser", true)
        addElement("turboFunction", true)
        addElement("energySavingMode", true)
        // displayLight (35) and DisplayLight (42) are distinct names, and the second one is kept
        // in the displayLight2 property.
        addElement("displayLight", true)
        addElement("executeCommand", true)
        addElement("targetTemperatureF", true)
        // TargetHumidity (38) is a String kept in targetHumidityText, while targetHumidity (39) is
        // an Int. Names are matched exactly, so the case of an input key decides which of the two
        // is filled.
        addElement("TargetHumidity", true)
        addElement("targetHumidity", true)
        addElement("CleanAirMode", true)
        addElement("OperativeMode", true)
        addElement("DisplayLight", true)
        // This is the last element, index 43. An element added after it would take index 44, would
        // need the count above raised to 45, and would need bit 4096 (1 shl 12) in seenMask1 in
        // deserialize.
        addElement("function", true)
    }


    /**
     * Entry n is the element serializer for index n, wrapped so that it accepts null, and it must
     * use the same serializer as b() and e() at that index. Entries 13, 24 and 25 are taken from
     * MelteZo.kSerializers by the same index.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        // The three list-typed elements take their serializers from MelteZo.kSerializers by index.
        // The cast to KSerializer<Any> gives each a concrete type so that .nullable can be applied
        // to it.
        val kSerializers = MelteZo.kSerializers
        // Array positions are element indices, so the array must keep 44 entries in descriptor
        // order. For example, position 28 is FloatSerializer.nullable for targetTemperatureC, and
        // position 38 is StringSerializer.nullable for TargetHumidity.
        return arrayOf(
            StringSerializer.nullable,
            IntSerializer.nullable,
            BooleanSerializer.nullable,
            BooleanSerializer.nullable,
            IntSerializer.nullable,
            BooleanSerializer.nullable,
            IntSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            (kSerializers[13] as KSerializer<Any>).nullable,
            StringSerializer.nullable,
            BooleanSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            IntSerializer.nullable,
            IntSerializer.nullable,
            StringSerializer.nullable,
            IntSerializer.nullable,
            (kSerializers[24] as KSerializer<Any>).nullable,
            (kSerializers[25] as KSerializer<Any>).nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            FloatSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            FloatSerializer.nullable,
            StringSerializer.nullable,
            IntSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
        )
    }

    /**
     * Writes the elements of value in index order between beginStructure and endStructure. Each
     * element is written only when it is non-null or when the encoder reports that defaults should
     * be encoded.
     */
    override fun serialize(encoder: Encoder, value: MelteZo) {
        // This is the object's own descriptor, the same one passed to beginStructure, every
        // element call and endStructure, so indices line up with the element names.
        val descriptor = MelteZoSerializer.descriptor
        // All element writes must go through compositeEncoder, and it must then be closed with
        // endStructure on the same descriptor.
        val compositeEncoder = encoder.beginStructure(descriptor)
        // Null is the value treated as the default. With a format that skips defaults, such as
        // Json without encodeDefaults, a null workmode is left out, while a non-null one is always
        // written.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0)
            || value.workmode != null
        ) compositeEncoder.encodeNullableSerializableElement(descriptor, 0, StringSerializer, value.workmode
        )
        // With fanSpeed = 3 and a Json format, the output gains "Fanspeed":3, using the element's
        // serial name rather than the property name. With fanSpeed = null and defaults off, no key
        // is written.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1)
            || value.fanSpeed != null
        ) compositeEncoder.encodeNullableSerializableElement(descriptor, 1, IntSerializer, value.fanSpeed
        )
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 2)
            || value.uiLight != null
        ) compositeEncoder.encodeNullableSerializableElement(descriptor, 2, BooleanSerializer, value.uiLight
        )
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 3)
            || value.humidification != null
        ) compositeEncoder.encodeNullableSerializableElement(descriptor, 3, BooleanSerializer, value.humidification
        )
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 4)
            || value.humidityTarget != null
        ) compositeEncoder.encodeNullableSerializableElement(descriptor, 4, IntSerializer, value.humidityTarget
        )
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 5)
            || value.heating != null
        ) compositeEncoder.encodeNullableSerializableElement(descriptor, 5, BooleanSerializer, value.heating
        )
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 6)
            || value.temperatureTarget != null
        ) compositeEncoder.encodeNullableSerializableElement(descriptor, 6, IntSerializer, value.temperatureTarget
        )
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 7)
            || value.quietFan != null
        ) compositeEncoder.encodeNullableSerializableElement(descriptor, 7, StringSerializer, value.quietFan
        )
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 8)
            || value.aqiLight != null
        ) compositeEncoder.encodeNullableSerializableElement(descriptor, 8, StringSerializer, value.aqiLight
        )
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 9)
            || value.uvState != null
        ) compositeEncoder.encodeNullableSerializableElement(descriptor, 9, StringSerializer, value.uvState
        )
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 10)
            || value.uvWaterState != null
        ) compositeEncoder.encodeNullableSerializableElement(descriptor, 10, StringSerializer, value.uvWaterState
        )
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 11)
            || value.louverSwing != null
        ) compositeEncoder.encodeNullableSerializableElement(descriptor, 11, StringSerializer, value.louverSwing
        )
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 12)
            || value.persistentMapId != null
        ) compositeEncoder.encodeNullableSerializableElement(descriptor, 12, StringSerializer, value.persistentMapId
        )
        // zones is written with the serializer at index 13 of MelteZo.kSerializers, the same one
        // childSerializers wraps and deserialize reads with, so writing and reading agree.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 13)
            || value.zones != null
        ) compositeEncoder.encodeNullableSerializableElement(descriptor, 13, MelteZo.kSerializers[13], value.zones
        )
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 14)
            || value.pmLeadingMode != null
        ) compositeEncoder.encodeNullableSerializableElement(descriptor, 14, StringSerializer, value.pmLeadingMode
        )
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 15)
            || value.ionizer != null
        ) compositeEncoder.encodeNullableSerializableElement(descriptor, 15, BooleanSerializer, value.ionizer
        )
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 16)
            || value.applianceState != null
        ) compositeEncoder.encodeNullableSerializableElement(descriptor, 16, StringSerializer, value.applianceState
        )
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 17)
            || value.waterPumpRate != null
        ) compositeEncoder.encodeNullableSerializableElement(descriptor, 17, StringSerializer, value.waterPumpRate
        )
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 18)
            || value.vacuumMode != null
        ) compositeEncoder.encodeNullableSerializableElement(descriptor, 18, StringSerializer, value.vacuumMode
        )
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 19)
            || value.cleaningCommand != null
        ) compositeEncoder.encodeNullableSerializableElement(descriptor, 19, StringSerializer, value.cleaningCommand
        )
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 20)
            || value.taskId != null
        ) compositeEncoder.encodeNullableSerializableElement(descriptor, 20, IntSerializer, value.taskId
        )
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 21)
            || value.mapId != null
        ) compositeEncoder.encodeNullableSerializableElement(descriptor, 21, IntSerializer, value.mapId
        )
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 22)
            || value.cleaningMode != null
        ) compositeEncoder.encodeNullableSerializableElement(descriptor, 22, StringSerializer, value.cleaningMode
        )
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 23)
            || value.numberOfCleaningRepetitions != null
        ) compositeEncoder.encodeNullableSerializableElement(descriptor, 23, IntSerializer, value.numberOfCleaningRepetitions
        )
        // zonesList is written under the serial name zones at index 24, apart from the Zones
        // element at index 13.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 24)
            || value.zonesList != null
        ) compositeEncoder.encodeNullableSerializableElement(descriptor, 24, MelteZo.kSerializers[24], value.zonesList
        )
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 25)
            || value.cleaningSettings != null
        ) compositeEncoder.encodeNullableSerializableElement(descriptor, 25, MelteZo.kSerializers[25], value.cleaningSettings
        )
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 26)
            || value.mode != null
        ) compositeEncoder.encodeNullableSerializableElement(descriptor, 26, StringSerializer, value.mode
        )
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 27)
            || value.fanSpeedSetting != null
        ) compositeEncoder.encodeNullableSerializableElement(descriptor, 27, StringSerializer, value.fanSpeedSetting
        )
        // targetTemperatureC goes through FloatSerializer, so a value such as 21.5 is written as a
        // Float under targetTemperatureC.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 28)
            || value.targetTemperatureC != null
        ) compositeEncoder.encodeNullableSerializableElement(descriptor, 28, FloatSerializer, value.targetTemperatureC
        )
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 29)
            || value.sleepMode != null
        ) compositeEncoder.encodeNullableSerializableElement(descriptor, 29, StringSerializer, value.sleepMode
        )
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 30)
            || value.verticalSwing != null
        ) compositeEncoder.encodeNullableSerializableElement(descriptor, 30, StringSerializer, value.verticalSwing
        )
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 31)
            || value.horizontalSwing != null
        ) compositeEncoder.encodeNullableSerializableElement(descriptor, 31, StringSerializer, value.horizontalSwing
        )
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 32)
            || value.flapPositionAvoidUser != null
        ) compositeEncoder.encodeNullableSerializableElement(descriptor, 32, StringSerializer, value.flapPositionAvoidUser
        )
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 33)
            || value.turboFunction != null
        ) compositeEncoder.encodeNullableSerializableElement(descriptor, 33, StringSerializer, value.turboFunction
        )
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 34)
            || value.energySavingMode != null
        ) compositeEncoder.encodeNullableSerializableElement(descriptor, 34, StringSerializer, value.energySavingMode
        )
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 35)
            || value.displayLight != null
        ) compositeEncoder.encodeNullableSerializableElement(descriptor, 35, StringSerializer, value.displayLight
        )
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 36)
            || value.executeCommand != null
        ) compositeEncoder.encodeNullableSerializableElement(descriptor, 36, StringSerializer, value.executeCommand
        )
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 37)
            || value.targetTemperatureF != null
        ) compositeEncoder.encodeNullableSerializableElement(descriptor, 37, FloatSerializer, value.targetTemperatureF
        )
        // targetHumidityText is written as a String under TargetHumidity. The next element writes
        // targetHumidity as an Int under the lower-case name, so both keys may appear in one
        // output.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 38)
            || value.targetHumidityText != null
        ) compositeEncoder.encodeNullableSerializableElement(descriptor, 38, StringSerializer, value.targetHumidityText
        )
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 39)
            || value.targetHumidity != null
        ) compositeEncoder.encodeNullableSerializableElement(descriptor, 39, IntSerializer, value.targetHumidity
        )
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 40)
            || value.cleanAirMode != null
        ) compositeEncoder.encodeNullableSerializableElement(descriptor, 40, StringSerializer, value.cleanAirMode
        )
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 41)
            || value.operativeMode != null
        ) compositeEncoder.encodeNullableSerializableElement(descriptor, 41, StringSerializer, value.operativeMode
        )
        // displayLight2 is written under the serial name DisplayLight, distinct from displayLight
        // at index 35.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 42)
            || value.displayLight2 != null
        ) compositeEncoder.encodeNullableSerializableElement(descriptor, 42, StringSerializer, value.displayLight2
        )
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 43)
            || value.function != null
        ) compositeEncoder.encodeNullableSerializableElement(descriptor, 43, StringSerializer, value.function
        )
        // Closes the structure after the last element. A JSON encoder ends the object here, so no
        // element may be written after this call.
        compositeEncoder.endStructure(descriptor)
    }

    /**
     * Builds a MelteZo from one structure by reading element indices until the decoder signals the
     * end. Every value is kept in a local and every index seen is kept as a bit; elements may
     * arrive in any order, and any of them may be missing.
     */
    override fun deserialize(decoder: Decoder): MelteZo {
        val descriptor = MelteZoSerializer.descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        // Looked up once so that the three list elements use the same serializers that serialize
        // and childSerializers use at indices 13, 24 and 25.
        val kSerializers = MelteZo.kSerializers
        // Bit masks of the elements read, indices 0-31 and 32-43
        var seenMask0 = 0
        // Two Ints are needed because 44 elements exceed the 32 bits of one Int. Reading only
        // Workmode, Fanspeed and function leaves seenMask0 = 1 or 2 = 3, and seenMask1 = 2048, the
        // bit for 43 - 32 = 11.
        var seenMask1 = 0
        // Every local starts as null, so an element absent from the input reaches the constructor
        // as null with its bit clear.
        var workmode: String? = null
        var fanSpeed: Int? = null
        var uiLight: Boolean? = null
        var humidification: Boolean? = null
        var humidityTarget: Int? = null
        var heating: Boolean? = null
        var temperatureTarget: Int? = null
        var quietFan: String? = null
        var aqiLight: String? = null
        var uvState: String? = null
        var uvWaterState: String? = null
        var louverSwing: String? = null
        var persistentMapId: String? = null
        // zones, zonesList and cleaningSettings are typed List<*>? because the results from their
        // kSerializers entries are cast to lists. Those entries must therefore produce a list or
        // null.
        var zones: List<*>? = null
        var pmLeadingMode: String? = null
        var ionizer: Boolean? = null
        var applianceState: String? = null
        var waterPumpRate: String? = null
        var vacuumMode: String? = null
        var cleaningCommand: String? = null
        var taskId: Int? = null
        var mapId: Int? = null
        var cleaningMode: String? = null
        var numberOfCleaningRepetitions: Int? = null
        var zonesList: List<*>? = null
        var cleaningSettings: List<*>? = null

        var mode: String? = null
        var fanSpeedSetting: String? = null
        var targetTemperatureC: Float? = null
        var sleepMode: String? = null
        var verticalSwing: String? = null
        var horizontalSwing: String? = null
        var flapPositionAvoidUser: String? = null
        var turboFunction: String? = null
        var energySavingMode: String? = null
        var displayLight: String? = null
        var executeCommand: String? = null
        var targetTemperatureF: Float? = null
        var targetHumidityText: String? = null
        var targetHumidity: Int? = null
        var cleanAirMode: String? = null
        var operativeMode: String? = null
        var displayLight2: String? = null
        var function: String? = null
        // running turns false only on the end marker -1, so the loop reads as many elements as the
        // decoder reports, repeats included.
        var running = true
        while (running) {
            // decodeElementIndex returns the index of the next element in input order, not
            // descriptor order, and the when sends it to the matching local. Any index other than
            // 0 to 43 or -1 raises UnknownFieldException with that index.
            when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                0 -> {
                    // The bit is set before decoding, so an element given with an explicit null
                    // still counts as seen. For example, "Workmode": null sets bit 0 of seenMask0
                    // and leaves workmode null.
                    seenMask0 = seenMask0 or 1
                    // The current value is passed in as the previous one. The scalar serializers
                    // here do not use it, so a repeated element keeps the later value.
                    workmode = compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        0,
                        StringSerializer,
                        workmode
                    )
                }

                1 -> {
                    seenMask0 = seenMask0 or 2
                    fanSpeed = compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        1,
                        IntSerializer,
                        fanSpeed
                    )
                }

                2 -> {
                    seenMask0 = seenMask0 or 4
                    uiLight = compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        2,
                        BooleanSerializer,
                        uiLight
                    )
                }

                3 -> {
                    seenMask0 = seenMask0 or 8
                    humidification = compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        3,
                        BooleanSerializer,
                        humidification
                    )
                }

                4 -> {
                    // 16 is 1 shl 4, the bit for index 4. The constant in each case from 0 to 31
                    // is 1 shl index.
                    seenMask0 = seenMask0 or 16
                    humidityTarget = compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        4,
                        IntSerializer,
                        humidityTarget
                    )
                }

                5 -> {
                    seenMask0 = seenMask0 or 32
                    heating = compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        5,
                        BooleanSerializer,
                        heating
                    )
                }

                6 -> {
                    seenMask0 = seenMask0 or 64
                    temperatureTarget = compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        6,
                        IntSerializer,
                        temperatureTarget
                    )
                }

                7 -> {
                    seenMask0 = seenMask0 or 128
                    quietFan = compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        7,
                        StringSerializer,
                        quietFan
                    )
                }

                8 -> {
                    seenMask0 = seenMask0 or 256
                    aqiLight = compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        8,
                        StringSerializer,
                        aqiLight
                    )
                }

                9 -> {
                    seenMask0 = seenMask0 or 512
                    uvState = compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        9,
                        StringSerializer,
                        uvState
                    )
                }

                10 -> {
                    seenMask0 = seenMask0 or 1024
                    uvWaterState = compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        10,
                        StringSerializer,
                        uvWaterState
                    )
                }

                11 -> {
                    seenMask0 = seenMask0 or 2048
                    louverSwing = compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        11,
                        StringSerializer,
                        louverSwing
                    )
                }

                12 -> {
                    seenMask0 = seenMask0 or 4096
                    persistentMapId = compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        12,
                        StringSerializer,
                        persistentMapId
                    )
                }

                13 -> {
                    seenMask0 = seenMask0 or 8192
                    // The cast gives the decoded result the List<*>? type of the local. The read
                    // uses the same kSerializers entry that serialize writes with at index 13.
                    zones = compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        13,
                        kSerializers[13],
                        zones
                    ) as List<*>?
                }

                14 -> {
                    seenMask0 = seenMask0 or 16384
                    pmLeadingMode = compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        14,
                        StringSerializer,
                        pmLeadingMode
                    )
                }

                15 -> {
                    seenMask0 = seenMask0 or 32768
                    ionizer = compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        15,
                        BooleanSerializer,
                        ionizer
                    )
                }

                16 -> {
                    seenMask0 = seenMask0 or 65536
                    applianceState = compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        16,
                        StringSerializer,
                        applianceState
                    )
                }

                17 -> {
                    seenMask0 = seenMask0 or 131072
                    waterPumpRate = compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        17,
                        StringSerializer,
                        waterPumpRate
                    )
                }

                18 -> {
                    seenMask0 = seenMask0 or 262144
                    vacuumMode = compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        18,
                        StringSerializer,
                        vacuumMode
                    )
                }

                19 -> {
                    seenMask0 = seenMask0 or 524288
                    cleaningCommand = compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        19,
                        StringSerializer,
                        cleaningCommand
                    )
                }

                20 -> {
                    // 1048576 = 1 shl 20 marks taskId.
                    seenMask0 = seenMask0 or 1048576
                    taskId = compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        20,
                        IntSerializer,
                        taskId
                    )
                }

                21 -> {
                    seenMask0 = seenMask0 or 2097152
                    mapId = compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        21,
                        IntSerializer,
                        mapId
                    )
                }

                22 -> {
                    seenMask0 = seenMask0 or 4194304
                    cleaningMode = compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        22,
                        StringSerializer,
                        cleaningMode
                    )
                }

                23 -> {
                    seenMask0 = seenMask0 or 8388608
                    numberOfCleaningRepetitions = compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        23,
                        IntSerializer,
                        numberOfCleaningRepetitions
                    )
                }

                24 -> {
                    seenMask0 = seenMask0 or 16777216
                    // Reads the element named zones into zonesList. This is distinct from zones,
                    // which is read at index 13.
                    zonesList = compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        24,
                        kSerializers[24],
                        zonesList
                    ) as List<*>?
                }

                25 -> {
                    seenMask0 = seenMask0 or 33554432
                    cleaningSettings = compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        25,
                        kSerializers[25],
                        cleaningSettings
                    ) as List<*>?
                }

                26 -> {
                    seenMask0 = seenMask0 or 67108864
                    mode = compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        26,
                        StringSerializer,
                        mode
                    )
                }

                27 -> {
                    seenMask0 = seenMask0 or 134217728
                    fanSpeedSetting = compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        27,
                        StringSerializer,
                        fanSpeedSetting
                    )
                }

                28 -> {
                    // 268435456 = 1 shl 28. The Float decoded here is stored as
                    // targetTemperatureC.
                    seenMask0 = seenMask0 or 268435456
                    targetTemperatureC = compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        28,
                        FloatSerializer,
                        targetTemperatureC
                    )
                }

                29 -> {
                    seenMask0 = seenMask0 or 536870912
                    sleepMode = compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        29,
                        StringSerializer,
                        sleepMode
                    )
                }

                30 -> {
                    seenMask0 = seenMask0 or 1073741824
                    verticalSwing = compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        30,
                        StringSerializer,
                        verticalSwing
                    )
                }

                31 -> {
                    // Index 31 is the sign bit of an Int: 1 shl 31 equals Int.MIN_VALUE, so
                    // seenMask0 turns negative once horizontalSwing is seen. Only the bit pattern
                    // is used, not the numeric value.
                    seenMask0 = seenMask0 or Int.MIN_VALUE
                    horizontalSwing = compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        31,
                        StringSerializer,
                        horizontalSwing
                    )
                }

                32 -> {
                    // From index 32 on, bits go into seenMask1 starting again at 1, so
                    // flapPositionAvoidUser uses bit 0 of the second mask.
                    seenMask1 = seenMask1 or 1
                    flapPositionAvoidUser = compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        32,
                        StringSerializer,
                        flapPositionAvoidUser
                    )
                }

                33 -> {
                    seenMask1 = seenMask1 or 2
                    turboFunction = compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        33,
                        StringSerializer,
                        turboFunction
                    )
                }

                34 -> {
                    seenMask1 = seenMask1 or 4
                    energySavingMode = compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        34,
                        StringSerializer,
                        energySavingMode
                    )
                }

                35 -> {
                    seenMask1 = seenMask1 or 8
                    displayLight = compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        35,
                        StringSerializer,
                        displayLight
                    )
                }

                36 -> {
                    seenMask1 = seenMask1 or 16
                    executeCommand = compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        36,
                        StringSerializer,
                        executeCommand
                    )
                }

                37 -> {
                    seenMask1 = seenMask1 or 32
                    targetTemperatureF = compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        37,
                        FloatSerializer,
                        targetTemperatureF
                    )
                }

                38 -> {
                    seenMask1 = seenMask1 or 64
                    // targetHumidityText takes the String named TargetHumidity, while case 39
                    // below takes the Int named targetHumidity.
                    targetHumidityText = compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        38,
                        StringSerializer,
                        targetHumidityText
                    )
                }

                39 -> {
                    seenMask1 = seenMask1 or 128
                    targetHumidity = compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        39,
                        IntSerializer,
                        targetHumidity
                    )
                }

                40 -> {
                    seenMask1 = seenMask1 or 256
                    cleanAirMode = compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        40,
                        StringSerializer,
                        cleanAirMode
                    )
                }

                41 -> {
                    seenMask1 = seenMask1 or 512
                    operativeMode = compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        41,
                        StringSerializer,
                        operativeMode
                    )
                }

                42 -> {
                    seenMask1 = seenMask1 or 1024
                    // displayLight2 takes the element named DisplayLight, not displayLight at
                    // index 35.
                    displayLight2 = compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        42,
                        StringSerializer,
                        displayLight2
                    )
                }

                43 -> {
                    seenMask1 = seenMask1 or 2048
                    // 2048 = 1 shl (43 - 32) marks function. It is the highest bit either mask
                    // uses.
                    function = compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        43,
                        StringSerializer,
                        function
                    )
                }

                -1 -> running = false

                else -> throw UnknownFieldException(index)
            }
        }
        // Closes the structure only after the end marker, so the format can read past the
        // structure's end. The call is skipped if an element read or UnknownFieldException throws
        // first.
        compositeDecoder.endStructure(descriptor)
        // The arguments are the two masks followed by the 44 values in descriptor order. The masks
        // let an absent element be told apart from one read as null, which the values alone cannot
        // show.
        return MelteZo(
            seenMask0,
            seenMask1,
            workmode,
            fanSpeed,
            uiLight,
            humidification,
            humidityTarget,
            heating,
            temperatureTarget,
            quietFan,
            aqiLight,
            uvState,
            uvWaterState,
            louverSwing,
            persistentMapId,
            zones,
            pmLeadingMode,
            ionizer,
            applianceState,
            waterPumpRate,
            vacuumMode,
            cleaningCommand,
            taskId,
            mapId,
            cleaningMode,
            numberOfCleaningRepetitions,
            zonesList,
            cleaningSettings,
            mode,
            fanSpeedSetting,
            targetTemperatureC,
            sleepMode,
            verticalSwing,
            horizontalSwing,
            flapPositionAvoidUser,
            turboFunction,
            energySavingMode,
            displayLight,
            executeCommand,
            targetTemperatureF,
            targetHumidityText,
            targetHumidity,
            cleanAirMode,
            operativeMode,
            displayLight2,
            function,
        )
    }


}
