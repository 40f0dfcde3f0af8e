/*
 * Reads and writes VolumeUnit values as a structure of sixteen optional, nullable fields using
 * kotlinx.serialization, with wire names that differ in case from the property names. The element
 * index is the contract shared by the descriptor, serialize, deserialize and childSerializers.
 * Each index must name the same field and type in all four places, so adding or reordering a field
 * means changing every one of them in step. Serializing leaves out null fields unless the format
 * asks for defaults. Deserializing starts every field at null and fills in only the keys present
 * in the input.
 */
package app.wellbeing.network

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer

/**
 * Opting in is required because GeneratedSerializer belongs to the internal serialization API.
 */
@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
object WellbeingPurifierCommandSerializer : GeneratedSerializer<VolumeUnit> {
    /**
     * Declaration order fixes the indices, from applianceState at 0 to LouverSwing at 15. The
     * element names here are the exact keys on the wire, so "Fanspeed" maps to the fanspeed
     * property. Marking every element optional lets input omit any of them.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor(serialName = "com.ixretra.oneapp.wellbeing.appliance.repo.network.WellbeingPurifierCommand") {
        element<String?>(elementName = "applianceState", isOptional = true)
        element<String?>(elementName = "Workmode", isOptional = true)
        element<Int?>(elementName = "Fanspeed", isOptional = true)
        element<Boolean?>(elementName = "UILight", isOptional = true)
        element<Boolean?>(elementName = "SafetyLock", isOptional = true)
        element<Boolean?>(elementName = "Ionizer", isOptional = true)
        element<Boolean?>(elementName = "Humidification", isOptional = true)
        element<Int?>(elementName = "HumidityTarget", isOptional = true)
        element<String?>(elementName = "AQILight", isOptional = true)
        element<String?>(elementName = "QuietFan", isOptional = true)
        element<String?>(elementName = "UVState", isOptional = true)
        element<String?>(elementName = "PMLeadingMode", isOptional = true)
        element<Boolean?>(elementName = "Heating", isOptional = true)
        element<Int?>(elementName = "TemperatureTarget", isOptional = true)
        element<String?>(elementName = "uvWaterState", isOptional = true)
        element<String?>(elementName = "LouverSwing", isOptional = true)
    }

    override fun serialize(
        encoder: Encoder,
        value: VolumeUnit,
    ) {
        encoder.encodeStructure(descriptor) {
            // shouldEncodeElementDefault reflects the format's encode-defaults setting. With
            // kotlinx Json's default configuration it is false, so a value whose only non-null
            // field is fanspeed = 3 encodes as {"Fanspeed":3}. With encodeDefaults enabled, every
            // element is written, and nulls appear explicitly.
            if (shouldEncodeElementDefault(descriptor, 0) || (value.applianceState != null)) {
                encodeNullableSerializableElement(descriptor, 0, String.Companion.serializer(), value.applianceState)
            }
            if (shouldEncodeElementDefault(descriptor, 1) || (value.workmode != null)) {
                // The same guard repeats for every element, and each one uses the index and
                // serializer type that its descriptor entry declares.
                encodeNullableSerializableElement(descriptor, 1, String.Companion.serializer(), value.workmode)
            }
            if (shouldEncodeElementDefault(descriptor, 2) || (value.fanspeed != null)) {
                encodeNullableSerializableElement(descriptor, 2, Int.Companion.serializer(), value.fanspeed)
            }
            if (shouldEncodeElementDefault(descriptor, 3) || (value.uiLight != null)) {
                encodeNullableSerializableElement(descriptor, 3, Boolean.Companion.serializer(), value.uiLight)
            }
            if (shouldEncodeElementDefault(descriptor, 4) || (value.safetyLock != null)) {
                encodeNullableSerializableElement(descriptor, 4, Boolean.Companion.serializer(), value.safetyLock)
            }
            if (shouldEncodeElementDefault(descriptor, 5) || (value.ionizer != null)) {
                encodeNullableSerializableElement(descriptor, 5, Boolean.Companion.serializer(), value.ionizer)
            }
            if (shouldEncodeElementDefault(descriptor, 6) || (value.humidification != null)) {
                encodeNullableSerializableElement(descriptor, 6, Boolean.Companion.serializer(), value.humidification)
            }
            if (shouldEncodeElementDefault(descriptor, 7) || (value.humidityTarget != null)) {
                encodeNullableSerializableElement(descriptor, 7, Int.Companion.serializer(), value.humidityTarget)
            }
            if (shouldEncodeElementDefault(descriptor, 8) || (value.aqiLight != null)) {
                encodeNullableSerializableElement(descriptor, 8, String.Companion.serializer(), value.aqiLight)
            }
            if (shouldEncodeElementDefault(descriptor, 9) || (value.quietFan != null)) {
                encodeNullableSerializableElement(descriptor, 9, String.Companion.serializer(), value.quietFan)
            }
            if (shouldEncodeElementDefault(descriptor, 10) || (value.uvState != null)) {
                encodeNullableSerializableElement(descriptor, 10, String.Companion.serializer(), value.uvState)
            }
            if (shouldEncodeElementDefault(descriptor, 11) || (value.pmLeadingMode != null)) {
                encodeNullableSerializableElement(descriptor, 11, String.Companion.serializer(), value.pmLeadingMode)
            }
            if (shouldEncodeElementDefault(descriptor, 12) || (value.heating != null)) {
                encodeNullableSerializableElement(descriptor, 12, Boolean.Companion.serializer(), value.heating)
            }
            if (shouldEncodeElementDefault(descriptor, 13) || (value.temperatureTarget != null)) {
                encodeNullableSerializableElement(descriptor, 13, Int.Companion.serializer(), value.temperatureTarget)
            }
            if (shouldEncodeElementDefault(descriptor, 14) || (value.uvWaterState != null)) {
                encodeNullableSerializableElement(descriptor, 14, String.Companion.serializer(), value.uvWaterState)
            }
            // Index 15 is the last element; a new field would need index 16 here and in
            // deserialize.
            if (shouldEncodeElementDefault(descriptor, 15) || (value.louverSwing != null)) {
                encodeNullableSerializableElement(descriptor, 15, String.Companion.serializer(), value.louverSwing)
            }
        }
    }

    override fun deserialize(
        decoder: Decoder,
    ): VolumeUnit {
        // Starting every local at null means any key missing from the input produces a null
        // property.
        var applianceState: String? = null
        var workmode: String? = null
        var fanspeed: Int? = null
        var uiLight: Boolean? = null
        var safetyLock: Boolean? = null
        var ionizer: Boolean? = null
        var humidification: Boolean? = null
        var humidityTarget: Int? = null
        var aqiLight: String? = null
        var quietFan: String? = null
        var uvState: String? = null
        var pmLeadingMode: String? = null
        var heating: Boolean? = null
        var temperatureTarget: Int? = null
        var uvWaterState: String? = null
        var louverSwing: String? = null
        
        decoder.decodeStructure(descriptor) {
            while (true) {
                // decodeElementIndex returns -1 once the structure is exhausted. Any other index
                // outside 0 to 15 fails with UnknownFieldException, and this includes the code a
                // decoder gives for a name it does not recognise.
                when (val index = decodeElementIndex(descriptor)) {
                    -1 -> break
                    // The current value is passed as the previous value. If a key repeats in the
                    // input, the later occurrence replaces the earlier one for these primitive
                    // types.
                    0 -> applianceState = decodeNullableSerializableElement(descriptor, 0, String.Companion.serializer(), applianceState)
                    1 -> workmode = decodeNullableSerializableElement(descriptor, 1, String.Companion.serializer(), workmode)
                    2 -> fanspeed = decodeNullableSerializableElement(descriptor, 2, Int.Companion.serializer(), fanspeed)
                    3 -> uiLight = decodeNullableSerializableElement(descriptor, 3, Boolean.Companion.serializer(), uiLight)
                    4 -> safetyLock = decodeNullableSerializableElement(descriptor, 4, Boolean.Companion.serializer(), safetyLock)
                    5 -> ionizer = decodeNullableSerializableElement(descriptor, 5, Boolean.Companion.serializer(), ionizer)
                    6 -> humidification = decodeNullableSerializableElement(descriptor, 6, Boolean.Companion.serializer(), humidification)
                    7 -> humidityTarget = decodeNullableSerializableElement(descriptor, 7, Int.Companion.serializer(), humidityTarget)
                    8 -> aqiLight = decodeNullableSerializableElement(descriptor, 8, String.Companion.serializer(), aqiLight)
                    9 -> quietFan = decodeNullableSerializableElement(descriptor, 9, String.Companion.serializer(), quietFan)
                    10 -> uvState = decodeNullableSerializableElement(descriptor, 10, String.Companion.serializer(), uvState)
                    11 -> pmLeadingMode = decodeNullableSerializableElement(descriptor, 11, String.Companion.serializer(), pmLeadingMode)
                    12 -> heating = decodeNullableSerializableElement(descriptor, 12, Boolean.Companion.serializer(), heating)
                    13 -> temperatureTarget = decodeNullableSerializableElement(descriptor, 13, Int.Companion.serializer(), temperatureTarget)
                    14 -> uvWaterState = decodeNullableSerializableElement(descriptor, 14, String.Companion.serializer(), uvWaterState)
                    15 -> louverSwing = decodeNullableSerializableElement(descriptor, 15, String.Companion.serializer(), louverSwing)
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // Named arguments keep the mapping explicit, so a change in the order of the constructor
        // parameters cannot swap fields.
        return VolumeUnit(
            applianceState = applianceState,
            workmode = workmode,
            fanspeed = fanspeed,
            uiLight = uiLight,
            safetyLock = safetyLock,
            ionizer = ionizer,
            humidification = humidification,
            humidityTarget = humidityTarget,
            aqiLight = aqiLight,
            quietFan = quietFan,
            uvState = uvState,
            pmLeadingMode = pmLeadingMode,
            heating = heating,
            temperatureTarget = temperatureTarget,
            uvWaterState = uvWaterState,
            louverSwing = louverSwing,
        )
    }

    /**
     * Entry i must match the type of descriptor element i. Here that gives three String, one Int,
     * four Boolean, one Int, four String, one Boolean, one Int and two String, each made nullable.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.Companion.serializer().nullable, String.Companion.serializer().nullable, Int.Companion.serializer().nullable, Boolean.Companion.serializer().nullable, Boolean.Companion.serializer().nullable, Boolean.Companion.serializer().nullable, Boolean.Companion.serializer().nullable, Int.Companion.serializer().nullable,String.Companion.serializer().nullable, String.Companion.serializer().nullable, String.Companion.serializer().nullable, String.Companion.serializer().nullable, Boolean.Companion.serializer().nullable, Int.Companion.serializer().nullable, String.Companion.serializer().nullable, String.Companion.serializer().nullable)

    /**
     * VolumeUnit is handled as a non-generic type, so there are no type parameter serializers to
     * supply.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
