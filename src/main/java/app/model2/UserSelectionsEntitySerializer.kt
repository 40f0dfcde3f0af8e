/*
 * Converts UserSelectionsEntity to and from serial form by hand, using 27 optional elements that
 * are all nullable Strings, nullable Ints or one nullable Boolean. The descriptor's element order
 * gives each field an index, and that index must line up across childSerializers, serialize and
 * deserialize; a mismatch would write a value with the wrong serializer or fill the wrong
 * property. serialize writes only the non-null fields. deserialize gathers whatever elements
 * arrive, in any order, into locals and passes them by name to the entity's constructor, leaving
 * missing ones null, so even an empty structure decodes.
 */
package app.model2

import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY

object UserSelectionsEntitySerializer : GeneratedSerializer<UserSelectionsEntity> {
    /**
     * Element indices run from 0 to 26 in the order added here, and the count 27 passed to the
     * descriptor must match the number of addElement calls.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.ixretra.oneapp.common.routines.repo.entity.UserSelectionsEntity", this, 27).apply {
            // Every element passes true as optional, so no key is required when decoding.
            addElement("executeCommand", true)
            addElement("mode", true)
            // modeEcpValue is its own element next to mode; this serializer never fills one from
            // the other.
            addElement("modeEcpValue", true)
            addElement("temperatureRepresentation", true)
            // targetTemperatureC and targetTemperatureF are independent Int elements at indices 4
            // and 5. Nothing here converts between them, so a value may carry either, both or
            // neither.
            addElement("targetTemperatureC", true)
            addElement("targetTemperatureF", true)
            addElement("fanSpeedSetting", true)
            addElement("fanSpeedSettingEcpValue", true)
            addElement("operativeMode", true)
            addElement("operativeModeEcpValue", true)
            // targetHumidity at index 10 is an Int, while humidity at 21 and humidityValue at 22
            // are Strings. Changing the type of any of them needs the matching change in
            // childSerializers, in serialize and in the deserialize local.
            addElement("targetHumidity", true)
            addElement("displayLight", true)
            addElement("verticalSwing", true)
            addElement("cleanAirMode", true)
            // Workmode, Fanspeed and UILight are used as element names exactly as written, leading
            // capitals included, and the properties read and filled for them carry the same names.
            addElement("Workmode", true)
            addElement("Fanspeed", true)
            // UILight at index 16 is the only Boolean element, while displayLight at 11 and
            // display at 25 are Strings.
            addElement("UILight", true)
            addElement("power", true)
            addElement("modeKey", true)
            addElement("subMode", true)
            addElement("subModeKey", true)
            addElement("humidity", true)
            addElement("humidityValue", true)
            addElement("fanLevel", true)
            addElement("swing", true)
            addElement("display", true)
            // targetLevel closes the list at index 26, the highest bit the decode mask can set.
            addElement("targetLevel", true)
        }


    /**
     * Slot order here must follow the names above: IntSerializer sits at 4, 5, 10, 13, 15, 23 and 26
     * for the Int fields, and BooleanSerializer at 16 for the Boolean UILight.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            IntSerializer.nullable,
            IntSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            IntSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            IntSerializer.nullable,
            StringSerializer.nullable,
            IntSerializer.nullable,
            BooleanSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            IntSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            IntSerializer.nullable
        )

    /**
     * UserSelectionsEntity has no type parameters, so the array is empty.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY

    /**
     * Elements are written in index order from 0 to 26 inside one beginStructure and endStructure
     * pair. A value whose fields are all null therefore writes an empty structure, unless the
     * encoder asks for every element.
     */
    override fun serialize(encoder: Encoder, value: UserSelectionsEntity) {
        val output = encoder.beginStructure(descriptor)
        output.run {
            // Each null field is omitted unless shouldEncodeElementDefault(descriptor, index) requires all elements, so a decoded
            // copy of an encoded value has the same nulls.
            if (shouldEncodeElementDefault(descriptor, 0) || value.executeCommand != null)
                encodeNullableSerializableElement(descriptor, 0, StringSerializer, value.executeCommand)
            if (shouldEncodeElementDefault(descriptor, 1) || value.mode != null)
                encodeNullableSerializableElement(descriptor, 1, StringSerializer, value.mode)
            if (shouldEncodeElementDefault(descriptor, 2) || value.modeEcpValue != null)
                encodeNullableSerializableElement(descriptor, 2, StringSerializer, value.modeEcpValue)
            if (shouldEncodeElementDefault(descriptor, 3) || value.temperatureRepresentation != null)
                encodeNullableSerializableElement(descriptor, 3, StringSerializer, value.temperatureRepresentation)
            if (shouldEncodeElementDefault(descriptor, 4) || value.targetTemperatureC != null)
                // targetTemperatureC and the other Int fields are written with IntSerializer,
                // which matches their slots in childSerializers.
                encodeNullableSerializableElement(descriptor, 4, IntSerializer, value.targetTemperatureC)
            if (shouldEncodeElementDefault(descriptor, 5) || value.targetTemperatureF != null)
                encodeNullableSerializableElement(descriptor, 5, IntSerializer, value.targetTemperatureF)
            if (shouldEncodeElementDefault(descriptor, 6) || value.fanSpeedSetting != null)
                encodeNullableSerializableElement(descriptor, 6, StringSerializer, value.fanSpeedSetting)
            if (shouldEncodeElementDefault(descriptor, 7) || value.fanSpeedSettingEcpValue != null)
                encodeNullableSerializableElement(descriptor, 7, StringSerializer, value.fanSpeedSettingEcpValue)
            if (shouldEncodeElementDefault(descriptor, 8) || value.operativeMode != null)
                encodeNullableSerializableElement(descriptor, 8, StringSerializer, value.operativeMode)
            if (shouldEncodeElementDefault(descriptor, 9) || value.operativeModeEcpValue != null)
                encodeNullableSerializableElement(descriptor, 9, StringSerializer, value.operativeModeEcpValue)
            if (shouldEncodeElementDefault(descriptor, 10) || value.targetHumidity != null)
                encodeNullableSerializableElement(descriptor, 10, IntSerializer, value.targetHumidity)
            if (shouldEncodeElementDefault(descriptor, 11) || value.displayLight != null)
                encodeNullableSerializableElement(descriptor, 11, StringSerializer, value.displayLight)
            if (shouldEncodeElementDefault(descriptor, 12) || value.verticalSwing != null)
                encodeNullableSerializableElement(descriptor, 12, StringSerializer, value.verticalSwing)
            if (shouldEncodeElementDefault(descriptor, 13) || value.cleanAirMode != null)
                // cleanAirMode is an Int, unlike the String switches around it such as
                // displayLight and verticalSwing.
                encodeNullableSerializableElement(descriptor, 13, IntSerializer, value.cleanAirMode)
            if (shouldEncodeElementDefault(descriptor, 14) || value.Workmode != null)
                encodeNullableSerializableElement(descriptor, 14, StringSerializer, value.Workmode)
            if (shouldEncodeElementDefault(descriptor, 15) || value.Fanspeed != null)
                encodeNullableSerializableElement(descriptor, 15, IntSerializer, value.Fanspeed)
            if (shouldEncodeElementDefault(descriptor, 16) || value.UILight != null)
                // UILight is the only field written with BooleanSerializer, matching its Boolean type; passing
                // it any other serializer would not match the property.
                encodeNullableSerializableElement(descriptor, 16, BooleanSerializer, value.UILight)
            if (shouldEncodeElementDefault(descriptor, 17) || value.power != null)
                encodeNullableSerializableElement(descriptor, 17, StringSerializer, value.power)
            if (shouldEncodeElementDefault(descriptor, 18) || value.modeKey != null)
                encodeNullableSerializableElement(descriptor, 18, StringSerializer, value.modeKey)
            if (shouldEncodeElementDefault(descriptor, 19) || value.subMode != null)
                encodeNullableSerializableElement(descriptor, 19, StringSerializer, value.subMode)
            if (shouldEncodeElementDefault(descriptor, 20) || value.subModeKey != null)
                encodeNullableSerializableElement(descriptor, 20, StringSerializer, value.subModeKey)
            if (shouldEncodeElementDefault(descriptor, 21) || value.humidity != null)
                encodeNullableSerializableElement(descriptor, 21, StringSerializer, value.humidity)
            if (shouldEncodeElementDefault(descriptor, 22) || value.humidityValue != null)
                encodeNullableSerializableElement(descriptor, 22, StringSerializer, value.humidityValue)
            if (shouldEncodeElementDefault(descriptor, 23) || value.fanLevel != null)
                // fanLevel at index 23 is an Int like Fanspeed at 15, while fanSpeedSetting at 6
                // is a String, and each of them is written separately.
                encodeNullableSerializableElement(descriptor, 23, IntSerializer, value.fanLevel)
            if (shouldEncodeElementDefault(descriptor, 24) || value.swing != null)
                encodeNullableSerializableElement(descriptor, 24, StringSerializer, value.swing)
            if (shouldEncodeElementDefault(descriptor, 25) || value.display != null)
                encodeNullableSerializableElement(descriptor, 25, StringSerializer, value.display)
            if (shouldEncodeElementDefault(descriptor, 26) || value.targetLevel != null)
                // targetLevel is the last element, and endStructure follows so the format can
                // close the structure.
                encodeNullableSerializableElement(descriptor, 26, IntSerializer, value.targetLevel)
        }
        output.endStructure(descriptor)
    }

    /**
     * The locals are filled in whatever order the decoder returns indices, and the entity is built
     * once at the end. For an input holding mode "cool" then targetTemperatureC 24, indices 1 and
     * 4 arrive, bitMask0 ends at 2 + 16 = 18, and the result has those two fields set and the
     * other 25 null.
     */
    override fun deserialize(decoder: Decoder): UserSelectionsEntity {
        // With 27 fields the mask needs bits 0 to 26, up to 0x7FFFFFF, which still fits one Int; it
        // is filled but not checked, as every field may be missing.
        var bitMask0 = 0
        // Every local starts null, so a field whose element never arrives stays null in the
        // result.
        var executeCommand: String? = null
        var mode: String? = null
        var modeEcpValue: String? = null
        var temperatureRepresentation: String? = null
        // The seven Int locals and the one Boolean local must keep the types of their
        // childSerializers slots, since the decode call for each one returns that serializer's
        // type.
        var targetTemperatureC: Int? = null
        var targetTemperatureF: Int? = null
        var fanSpeedSetting: String? = null
        var fanSpeedSettingEcpValue: String? = null
        var operativeMode: String? = null
        var operativeModeEcpValue: String? = null
        var targetHumidity: Int? = null
        var displayLight: String? = null
        var verticalSwing: String? = null
        var cleanAirMode: Int? = null
        var Workmode: String? = null
        var Fanspeed: Int? = null
        var UILight: Boolean? = null
        var power: String? = null
        var modeKey: String? = null
        var subMode: String? = null
        var subModeKey: String? = null
        var humidity: String? = null
        var humidityValue: String? = null
        var fanLevel: Int? = null
        var swing: String? = null
        var display: String? = null
        var targetLevel: Int? = null
        // beginStructure must come before the first decodeElementIndex call, and endStructure
        // comes after the loop, mirroring serialize.
        val input = decoder.beginStructure(descriptor)
        loop@ while (true) {
            // Indices come from this descriptor, and anything other than -1 or 0 to 26 reaches the
            // else branch and throws UnknownFieldException.
            when (val index = input.decodeElementIndex(descriptor)) {
                // -1 marks the end of the structure
                -1 -> break@loop
                0 -> {
                    // The local's current value is passed as the previous one, so if the same
                    // element arrives twice, the later decoded value is kept.
                    executeCommand = input.decodeNullableSerializableElement(descriptor, 0,
                        StringSerializer, executeCommand
                    )
                    // Bit n is set for index n, so bit 0 marks executeCommand. The mask records
                    // which elements were seen, but nothing reads it.
                    bitMask0 = bitMask0 or (1 shl 0)
                }
                1 -> {
                    mode = input.decodeNullableSerializableElement(descriptor, 1,
                        StringSerializer, mode
                    )
                    bitMask0 = bitMask0 or (1 shl 1)
                }
                2 -> {
                    modeEcpValue = input.decodeNullableSerializableElement(descriptor, 2,
                        StringSerializer, modeEcpValue
                    )
                    bitMask0 = bitMask0 or (1 shl 2)
                }
                3 -> {
                    temperatureRepresentation = input.decodeNullableSerializableElement(descriptor, 3,
                        StringSerializer, temperatureRepresentation
                    )
                    bitMask0 = bitMask0 or (1 shl 3)
                }
                4 -> {
                    // targetTemperatureC is read with IntSerializer, the same serializer serialize
                    // uses at index 4, so a written value reads back as the same Int.
                    targetTemperatureC = input.decodeNullableSerializableElement(descriptor, 4,
                        IntSerializer, targetTemperatureC
                    )
                    bitMask0 = bitMask0 or (1 shl 4)
                }
                5 -> {
                    targetTemperatureF = input.decodeNullableSerializableElement(descriptor, 5,
                        IntSerializer, targetTemperatureF
                    )
                    bitMask0 = bitMask0 or (1 shl 5)
                }
                6 -> {
                    fanSpeedSetting = input.decodeNullableSerializableElement(descriptor, 6,
                        StringSerializer, fanSpeedSetting
                    )
                    bitMask0 = bitMask0 or (1 shl 6)
                }
                7 -> {
                    fanSpeedSettingEcpValue = input.decodeNullableSerializableElement(descriptor, 7,
                        StringSerializer, fanSpeedSettingEcpValue
                    )
                    bitMask0 = bitMask0 or (1 shl 7)
                }
                8 -> {
                    operativeMode = input.decodeNullableSerializableElement(descriptor, 8,
                        StringSerializer, operativeMode
                    )
                    bitMask0 = bitMask0 or (1 shl 8)
                }
                9 -> {
                    operativeModeEcpValue = input.decodeNullableSerializableElement(descriptor, 9,
                        StringSerializer, operativeModeEcpValue
                    )
                    bitMask0 = bitMask0 or (1 shl 9)
                }
                10 -> {
                    // targetHumidity is read as an Int, while humidity and humidityValue further
                    // down are read as Strings.
                    targetHumidity = input.decodeNullableSerializableElement(descriptor, 10,
                        IntSerializer, targetHumidity
                    )
                    bitMask0 = bitMask0 or (1 shl 10)
                }
                11 -> {
                    displayLight = input.decodeNullableSerializableElement(descriptor, 11,
                        StringSerializer, displayLight
                    )
                    bitMask0 = bitMask0 or (1 shl 11)
                }
                12 -> {
                    verticalSwing = input.decodeNullableSerializableElement(descriptor, 12,
                        StringSerializer, verticalSwing
                    )
                    bitMask0 = bitMask0 or (1 shl 12)
                }
                13 -> {
                    // cleanAirMode is decoded with IntSerializer, matching how serialize writes it
                    // at index 13.
                    cleanAirMode = input.decodeNullableSerializableElement(descriptor, 13,
                        IntSerializer, cleanAirMode
                    )
                    bitMask0 = bitMask0 or (1 shl 13)
                }
                14 -> {
                    Workmode = input.decodeNullableSerializableElement(descriptor, 14,
                        StringSerializer, Workmode
                    )
                    bitMask0 = bitMask0 or (1 shl 14)
                }
                15 -> {
                    Fanspeed = input.decodeNullableSerializableElement(descriptor, 15,
                        IntSerializer, Fanspeed
                    )
                    bitMask0 = bitMask0 or (1 shl 15)
                }
                16 -> {
                    // UILight is the only element decoded with BooleanSerializer, the counterpart
                    // of its write at index 16.
                    UILight = input.decodeNullableSerializableElement(descriptor, 16,
                        BooleanSerializer, UILight
                    )
                    // 1 shl 16 is 65536, the bit for UILight.
                    bitMask0 = bitMask0 or (1 shl 16)
                }
                17 -> {
                    power = input.decodeNullableSerializableElement(descriptor, 17,
                        StringSerializer, power
                    )
                    bitMask0 = bitMask0 or (1 shl 17)
                }
                18 -> {
                    modeKey = input.decodeNullableSerializableElement(descriptor, 18,
                        StringSerializer, modeKey
                    )
                    bitMask0 = bitMask0 or (1 shl 18)
                }
                19 -> {
                    subMode = input.decodeNullableSerializableElement(descriptor, 19,
                        StringSerializer, subMode
                    )
                    bitMask0 = bitMask0 or (1 shl 19)
                }
                20 -> {
                    subModeKey = input.decodeNullableSerializableElement(descriptor, 20,
                        StringSerializer, subModeKey
                    )
                    bitMask0 = bitMask0 or (1 shl 20)
                }
                21 -> {
                    humidity = input.decodeNullableSerializableElement(descriptor, 21,
                        StringSerializer, humidity
                    )
                    bitMask0 = bitMask0 or (1 shl 21)
                }
                22 -> {
                    humidityValue = input.decodeNullableSerializableElement(descriptor, 22,
                        StringSerializer, humidityValue
                    )
                    bitMask0 = bitMask0 or (1 shl 22)
                }
                23 -> {
                    // fanLevel is read as an Int, independently of Fanspeed at 15 and
                    // fanSpeedSetting at 6.
                    fanLevel = input.decodeNullableSerializableElement(descriptor, 23,
                        IntSerializer, fanLevel
                    )
                    bitMask0 = bitMask0 or (1 shl 23)
                }
                24 -> {
                    swing = input.decodeNullableSerializableElement(descriptor, 24,
                        StringSerializer, swing
                    )
                    bitMask0 = bitMask0 or (1 shl 24)
                }
                25 -> {
                    display = input.decodeNullableSerializableElement(descriptor, 25,
                        StringSerializer, display
                    )
                    bitMask0 = bitMask0 or (1 shl 25)
                }
                26 -> {
                    targetLevel = input.decodeNullableSerializableElement(descriptor, 26,
                        IntSerializer, targetLevel
                    )
                    // 1 shl 26 is 67108864, the highest bit this mask uses.
                    bitMask0 = bitMask0 or (1 shl 26)
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // The loop only exits on -1, so endStructure runs after every element has been read.
        input.endStructure(descriptor)
        // Named arguments tie each local to the constructor parameter of the same name, so the
        // call does not depend on parameter order. All 27 are passed, including the ones left
        // null.
        return UserSelectionsEntity(
            executeCommand = executeCommand,
            mode = mode,
            modeEcpValue = modeEcpValue,
            temperatureRepresentation = temperatureRepresentation,
            targetTemperatureC = targetTemperatureC,
            targetTemperatureF = targetTemperatureF,
            fanSpeedSetting = fanSpeedSetting,
            fanSpeedSettingEcpValue = fanSpeedSettingEcpValue,
            operativeMode = operativeMode,
            operativeModeEcpValue = operativeModeEcpValue,
            targetHumidity = targetHumidity,
            displayLight = displayLight,
            verticalSwing = verticalSwing,
            cleanAirMode = cleanAirMode,
            Workmode = Workmode,
            Fanspeed = Fanspeed,
            UILight = UILight,
            power = power,
            modeKey = modeKey,
            subMode = subMode,
            subModeKey = subModeKey,
            humidity = humidity,
            humidityValue = humidityValue,
            fanLevel = fanLevel,
            swing = swing,
            display = display,
            targetLevel = targetLevel
        )
    }
}
