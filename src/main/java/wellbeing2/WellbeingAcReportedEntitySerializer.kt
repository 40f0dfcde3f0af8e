// The plugin's descriptor and primitive serializers are library-internal.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package wellbeing2

import L7.TwinCalneTecSerializer
import wellbeing2.WellbeingAcAlertListSerializer as AccountAlertState
import wellbeing2.WellbeingAcNetworkInterfaceEntity as NetworkInterfaceEntity
import wellbeing2.WellbeingAcNetworkInterfaceEntitySerializer as OvenProgramList
import wellbeing2.WellbeingAcMetadataEntitySerializer as HealthCheck
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.FloatSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * Serializer for WellbeingAcReported with 43 nullable, optional elements. serialize writes them
 * one after another in index order. deserialize gathers whatever elements arrive, in any order,
 * into local variables and builds the object once at the end. The opt-ins are needed because
 * GeneratedSerializer and PluginGeneratedSerialDescriptor are internal, experimental library API.
 */
@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
object WellbeingAcReportedEntitySerializer : GeneratedSerializer<WellbeingAcReported> {
    /**
     * Built once in init. An element's index is the position of its addElement call. serialize,
     * childSerializers and deserialize all refer to elements by that bare number, so adding,
     * removing or reordering an element means changing all four places together.
     */
    override val descriptor: SerialDescriptor

    init {
        // The first argument is the serial name the descriptor reports. this links the descriptor
        // back to the serializer so it can take element descriptors from childSerializers. 43 is
        // the element count, which must equal the number of addElement calls below (indices 0 to
        // 42).
        val builder = PluginGeneratedSerialDescriptor(
            "com.ixretra.oneapp.wellbeing.appliance.repo.entity.WellbeingAcReportedEntity",
            this,
            43
        )
        // The true argument marks the element optional, so a format does not report it as missing
        // when the input lacks it; the matching local in deserialize then simply stays null.
        // calneTec is index 0.
        builder.addElement("calneTec", true)
        // The serial names VmNo_NIU and VmNo_MCU differ from the properties vmNoNiu and vmNoMcu
        // they fill, at indices 1 and 2.
        builder.addElement("VmNo_NIU", true)
        builder.addElement("VmNo_MCU", true)
        // Index 3; its value goes through the serializer imported under the alias OvenProgramList,
        // which is WellbeingAcNetworkInterfaceEntitySerializer.
        builder.addElement("networkInterface", true)
        builder.addElement("applianceState", true)
        builder.addElement("mode", true)
        builder.addElement("temperatureRepresentation", true)
        // targetTemperatureC and targetTemperatureF (indices 7 and 8) are separate elements,
        // written and read independently; neither is computed from the other anywhere in this
        // serializer.
        builder.addElement("targetTemperatureC", true)
        builder.addElement("targetTemperatureF", true)
        builder.addElement("fanSpeedSetting", true)
        // startTime and stopTime, indices 10 and 11, are Long values passed through LongSerializer
        // as they are, with no unit conversion.
        builder.addElement("startTime", true)
        builder.addElement("stopTime", true)
        builder.addElement("uiLockMode", true)
        builder.addElement("verticalSwing", true)
        builder.addElement("horizontalSwing", true)
        builder.addElement("flapPositionAvoidUser", true)
        builder.addElement("flapOscillate", true)
        builder.addElement("flapPosition", true)
        builder.addElement("sleepMode", true)
        // The backslash escapes the dollar sign, so the serial name is the literal text $metadata
        // rather than a string template; it is element 19 and fills the property metadata.
        builder.addElement("\$metadata", true)
        builder.addElement("alerts", true)
        builder.addElement("cleanAirMode", true)
        builder.addElement("energySavingMode", true)
        builder.addElement("turboFunction", true)
        builder.addElement("autoCleanTrigger", true)
        builder.addElement("iClean", true)
        builder.addElement("xFan", true)
        builder.addElement("displayLight", true)
        builder.addElement("filterState", true)
        builder.addElement("hepaFilterState", true)
        builder.addElement("hepaFilterLifeTime", true)
        builder.addElement("hepaFilterInsertedState", true)
        // airQualityState is index 32, the first element whose read flag goes into i rather than j
        // in deserialize.
        builder.addElement("airQualityState", true)
        builder.addElement("autoSenseMode", true)
        builder.addElement("comfortAir", true)
        // Indices 35 and 42 are Int values; 36 to 41 are Float readings handled by
        // FloatSerializer.
        builder.addElement("soundVolume", true)
        builder.addElement("ambientTemperatureC", true)
        builder.addElement("ambientTemperatureF", true)
        builder.addElement("mainUnitTemp", true)
        // pm25Approximate (39) and pm25 (40) are distinct elements, each with its own flag bit and
        // its own constructor argument.
        builder.addElement("pm25Approximate", true)
        builder.addElement("pm25", true)
        builder.addElement("pm10", true)
        // Index 42, the last element; the count passed to the builder is one more than this.
        builder.addElement("sensorHumidity", true)
        // PluginGeneratedSerialDescriptor is itself a SerialDescriptor, so the builder is stored
        // as the descriptor directly.
        descriptor = builder
    }

    /**
     * Opens one structure for the whole value, writes elements 0 to 42 in index order, each behind
     * the same guard, and then closes the structure. A null property produces nothing in the
     * output unless the format asks for defaults.
     */
    override fun serialize(encoder: Encoder, value: WellbeingAcReported) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        // A null property is skipped unless shouldEncodeElementDefault returns true for this
        // index; with Json that follows its encodeDefaults setting. Example: with encodeDefaults
        // off, calneTec = null writes no calneTec key, while any non-null value is written under
        // that key.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || value.calneTec != null) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                0,
                TwinCalneTecSerializer,
                value.calneTec
            )
        }
        // StringSerializer is the library's internal String serializer, the object
        // String.serializer() returns. encodeNullableSerializableElement writes a null itself when
        // the guard lets a null value through.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || value.vmNoNiu != null) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                1,
                StringSerializer,
                value.vmNoNiu
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 2) || value.vmNoMcu != null) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                2,
                StringSerializer,
                value.vmNoMcu
            )
        }
        // A nested object: the alias OvenProgramList names
        // WellbeingAcNetworkInterfaceEntitySerializer, which writes its own structure inside this
        // one.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 3) || value.networkInterface != null) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                3,
                OvenProgramList,
                value.networkInterface
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 4) || value.applianceState != null) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                4,
                StringSerializer,
                value.applianceState
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 5) || value.mode != null) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                5,
                StringSerializer,
                value.mode
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 6) || value.temperatureRepresentation != null) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                6,
                StringSerializer,
                value.temperatureRepresentation
            )
        }
        // Example: targetTemperatureC = 22.5 with targetTemperatureF = null gives, in Json without
        // encodeDefaults, only the targetTemperatureC key of this pair.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 7) || value.targetTemperatureC != null) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                7,
                FloatSerializer,
                value.targetTemperatureC
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 8) || value.targetTemperatureF != null) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                8,
                FloatSerializer,
                value.targetTemperatureF
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 9) || value.fanSpeedSetting != null) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                9,
                StringSerializer,
                value.fanSpeedSetting
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 10) || value.startTime != null) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                10,
                LongSerializer,
                value.startTime
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 11) || value.stopTime != null) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                11,
                LongSerializer,
                value.stopTime
            )
        }
        // UiLockModeSerializer alone decides the wire form of uiLockMode; the same serializer
        // reads it back in deserialize.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 12) || value.uiLockMode != null) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                12,
                UiLockModeSerializer,
                value.uiLockMode
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 13) || value.verticalSwing != null) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                13,
                StringSerializer,
                value.verticalSwing
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 14) || value.horizontalSwing != null) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                14,
                StringSerializer,
                value.horizontalSwing
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 15) || value.flapPositionAvoidUser != null) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                15,
                StringSerializer,
                value.flapPositionAvoidUser
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 16) || value.flapOscillate != null) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                16,
                StringSerializer,
                value.flapOscillate
            )
        }
        // flapPosition is an Int, unlike the String swing and flap settings around it, so its
        // input must be numeric.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 17) || value.flapPosition != null) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                17,
                IntSerializer,
                value.flapPosition
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 18) || value.sleepMode != null) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                18,
                StringSerializer,
                value.sleepMode
            )
        }
        // The property metadata appears on the wire under $metadata and is encoded by the alias
        // HealthCheck, that is, WellbeingAcMetadataEntitySerializer.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 19) || value.metadata != null) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                19,
                HealthCheck,
                value.metadata
            )
        }
        // alerts uses the alias AccountAlertState, which is WellbeingAcAlertListSerializer.
        // deserialize receives its result as an untyped List<*>?.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 20) || value.alerts != null) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                20,
                AccountAlertState,
                value.alerts
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 21) || value.cleanAirMode != null) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                21,
                StringSerializer,
                value.cleanAirMode
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 22) || value.energySavingMode != null) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                22,
                StringSerializer,
                value.energySavingMode
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 23) || value.turboFunction != null) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                23,
                StringSerializer,
                value.turboFunction
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 24) || value.autoCleanTrigger != null) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                24,
                StringSerializer,
                value.autoCleanTrigger
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 25) || value.iClean != null) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                25,
                StringSerializer,
                value.iClean
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 26) || value.xFan != null) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                26,
                StringSerializer,
                value.xFan
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 27) || value.displayLight != null) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                27,
                StringSerializer,
                value.displayLight
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 28) || value.filterState != null) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                28,
                StringSerializer,
                value.filterState
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 29) || value.hepaFilterState != null) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                29,
                StringSerializer,
                value.hepaFilterState
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 30) || value.hepaFilterLifeTime != null) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                30,
                IntSerializer,
                value.hepaFilterLifeTime
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 31) || value.hepaFilterInsertedState != null) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                31,
                StringSerializer,
                value.hepaFilterInsertedState
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 32) || value.airQualityState != null) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                32,
                StringSerializer,
                value.airQualityState
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 33) || value.autoSenseMode != null) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                33,
                StringSerializer,
                value.autoSenseMode
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 34) || value.comfortAir != null) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                34,
                StringSerializer,
                value.comfortAir
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 35) || value.soundVolume != null) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                35,
                IntSerializer,
                value.soundVolume
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 36) || value.ambientTemperatureC != null) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                36,
                FloatSerializer,
                value.ambientTemperatureC
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 37) || value.ambientTemperatureF != null) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                37,
                FloatSerializer,
                value.ambientTemperatureF
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 38) || value.mainUnitTemp != null) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                38,
                FloatSerializer,
                value.mainUnitTemp
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 39) || value.pm25Approximate != null) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                39,
                FloatSerializer,
                value.pm25Approximate
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 40) || value.pm25 != null) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                40,
                FloatSerializer,
                value.pm25
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 41) || value.pm10 != null) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                41,
                FloatSerializer,
                value.pm10
            )
        }
        // sensorHumidity is the last element, index 42, written through IntSerializer.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 42) || value.sensorHumidity != null) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                42,
                IntSerializer,
                value.sensorHumidity
            )
        }
        // Must follow the last element so the format can close the structure, for example by
        // writing the closing brace in JSON.
        compositeEncoder.endStructure(descriptor)
    }

    /**
     * One nullable serializer per element, in index order, so position k must hold the serializer
     * that serialize and deserialize use for element k. The descriptor built in init takes its
     * element descriptors from this array, so a mismatch changes what the descriptor reports.
     * .nullable wraps each serializer so that null is an allowed value.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            TwinCalneTecSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            OvenProgramList.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            FloatSerializer.nullable,
            FloatSerializer.nullable,
            StringSerializer.nullable,
            LongSerializer.nullable,
            LongSerializer.nullable,
            UiLockModeSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            IntSerializer.nullable,
            StringSerializer.nullable,
            HealthCheck.nullable,
            AccountAlertState.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            IntSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            IntSerializer.nullable,
            FloatSerializer.nullable,
            FloatSerializer.nullable,
            FloatSerializer.nullable,
            FloatSerializer.nullable,
            FloatSerializer.nullable,
            FloatSerializer.nullable,
            IntSerializer.nullable
        )
    }

    /**
     * Reads elements in whatever order decodeElementIndex yields them and stores each one in the
     * local of the same name, setting its flag bit. After the end marker it passes both masks and
     * all 43 values to the WellbeingAcReported constructor. Elements absent from the input stay
     * null, and their bits stay clear.
     */
    override fun deserialize(decoder: Decoder): WellbeingAcReported {
        // A local copy of the descriptor, passed to every call below; it is the same object as
        // descriptor.
        val descriptor2 = descriptor
        val compositeDecoder = decoder.beginStructure(descriptor2)
        // Every local starts at null, which is also the value handed to the constructor for any
        // element the input never contains.
        var calneTec: String? = null
        var vmNoNiu: String? = null
        var vmNoMcu: String? = null
        // NetworkInterfaceEntity is an import alias of WellbeingAcNetworkInterfaceEntity.
        var networkInterface: NetworkInterfaceEntity? = null
        var applianceState: String? = null
        var mode: String? = null
        var temperatureRepresentation: String? = null
        var targetTemperatureC: Float? = null
        var targetTemperatureF: Float? = null
        var fanSpeedSetting: String? = null
        var startTime: Long? = null
        var stopTime: Long? = null
        var uiLockMode: Boolean? = null
        var verticalSwing: String? = null
        var horizontalSwing: String? = null
        var flapPositionAvoidUser: String? = null
        var flapOscillate: String? = null
        var flapPosition: Int? = null
        var sleepMode: String? = null
        var metadata: WellbeingAcMetadataEntity? = null
        var alerts: List<*>? = null
        var cleanAirMode: String? = null
        var energySavingMode: String? = null
        var turboFunction: String? = null
        var autoCleanTrigger: String? = null
        var iClean: String? = null
        var xFan: String? = null
        var displayLight: String? = null
        var filterState: String? = null
        var hepaFilterState: String? = null
        var hepaFilterLifeTime: Int? = null
        var hepaFilterInsertedState: String? = null
        var airQualityState: String? = null
        var autoSenseMode: String? = null
        var comfortAir: String? = null
        var soundVolume: Int? = null
        var ambientTemperatureC: Float? = null
        var ambientTemperatureF: Float? = null
        var mainUnitTemp: Float? = null
        var pm25Approximate: Float? = null
        var pm25: Float? = null
        var pm10: Float? = null
        var sensorHumidity: Int? = null
        // Bits of the elements read: j for elements 0-31, i for elements 32-42
        var i = 0
        // Bit k of j is set once element k (0 to 31) has been read. For example, reading only
        // elements 0 and 3 leaves j = 0x9.
        var j = 0
        // Cleared only when decodeElementIndex returns -1, so the loop runs once per element the
        // format reports, plus once for the end.
        var readingElements = true
        while (readingElements) {
            // A format maps each key it meets to its descriptor index, so elements may arrive in
            // any order and in any subset. A repeated key just runs its branch again, with the
            // current local passed as the previous value.
            when (val index = compositeDecoder.decodeElementIndex(descriptor2)) {
                -1 -> {
                    // -1 is CompositeDecoder.DECODE_DONE, the signal that no elements remain.
                    readingElements = false
                }
                0 -> {
                    // calneTec is declared as String? but is decoded with
                    // TwinCalneTecSerializer, the same serializer used when it is written.
                    calneTec = compositeDecoder.decodeNullableSerializableElement(
                        descriptor2, 0, TwinCalneTecSerializer, calneTec
                    )
                    // Element 0 sets bit 0; in every branch up to 31 the constant equals 1 shl
                    // index.
                    j = j or 1
                }
                1 -> {
                    // The current local goes in as the previous value, the argument the library
                    // provides for merging a repeated element.
                    vmNoNiu = compositeDecoder.decodeNullableSerializableElement(descriptor2, 1, StringSerializer, vmNoNiu)
                    j = j or 2
                }
                2 -> {
                    vmNoMcu = compositeDecoder.decodeNullableSerializableElement(descriptor2, 2, StringSerializer, vmNoMcu)
                    j = j or 4
                }
                3 -> {
                    // Decodes the nested structure with the same aliased serializer that serialize
                    // uses for index 3.
                    networkInterface = compositeDecoder.decodeNullableSerializableElement(
                        descriptor2, 3, OvenProgramList, networkInterface
                    )
                    j = j or 8
                }
                4 -> {
                    applianceState = compositeDecoder.decodeNullableSerializableElement(
                        descriptor2, 4, StringSerializer, applianceState
                    )
                    // 0x10 is 1 shl 4, the bit for element 4.
                    j = j or 0x10
                }
                5 -> {
                    mode = compositeDecoder.decodeNullableSerializableElement(descriptor2, 5, StringSerializer, mode)
                    j = j or 0x20
                }
                6 -> {
                    temperatureRepresentation = compositeDecoder.decodeNullableSerializableElement(
                        descriptor2, 6, StringSerializer, temperatureRepresentation
                    )
                    j = j or 0x40
                }
                7 -> {
                    targetTemperatureC = compositeDecoder.decodeNullableSerializableElement(
                        descriptor2, 7, FloatSerializer, targetTemperatureC
                    )
                    // 0x80 is 1 shl 7, the bit for element 7.
                    j = j or 0x80
                }
                8 -> {
                    targetTemperatureF = compositeDecoder.decodeNullableSerializableElement(
                        descriptor2, 8, FloatSerializer, targetTemperatureF
                    )
                    j = j or 0x100
                }
                9 -> {
                    fanSpeedSetting = compositeDecoder.decodeNullableSerializableElement(
                        descriptor2, 9, StringSerializer, fanSpeedSetting
                    )
                    j = j or 0x200
                }
                10 -> {
                    startTime = compositeDecoder.decodeNullableSerializableElement(descriptor2, 10, LongSerializer, startTime)
                    j = j or 0x400
                }
                11 -> {
                    stopTime = compositeDecoder.decodeNullableSerializableElement(descriptor2, 11, LongSerializer, stopTime)
                    j = j or 0x800
                }
                12 -> {
                    // decodeNullableSerializableElement returns the deserializer's type, so
                    // UiLockModeSerializer must produce a Boolean for this assignment to the
                    // Boolean? local to type-check.
                    uiLockMode = compositeDecoder.decodeNullableSerializableElement(
                        descriptor2, 12, UiLockModeSerializer, uiLockMode
                    )
                    j = j or 0x1000
                }
                13 -> {
                    verticalSwing = compositeDecoder.decodeNullableSerializableElement(
                        descriptor2, 13, StringSerializer, verticalSwing
                    )
                    j = j or 0x2000
                }
                14 -> {
                    horizontalSwing = compositeDecoder.decodeNullableSerializableElement(
                        descriptor2, 14, StringSerializer, horizontalSwing
                    )
                    j = j or 0x4000
                }
                15 -> {
                    flapPositionAvoidUser = compositeDecoder.decodeNullableSerializableElement(
                        descriptor2, 15, StringSerializer, flapPositionAvoidUser
                    )
                    // 0x8000 is 1 shl 15, the bit for element 15 and the top bit of j's lower
                    // half.
                    j = j or 0x8000
                }
                16 -> {
                    flapOscillate = compositeDecoder.decodeNullableSerializableElement(
                        descriptor2, 16, StringSerializer, flapOscillate
                    )
                    j = j or 0x10000
                }
                17 -> {
                    flapPosition = compositeDecoder.decodeNullableSerializableElement(
                        descriptor2, 17, IntSerializer, flapPosition
                    )
                    j = j or 0x20000
                }
                18 -> {
                    sleepMode = compositeDecoder.decodeNullableSerializableElement(
                        descriptor2, 18, StringSerializer, sleepMode
                    )
                    j = j or 0x40000
                }
                19 -> {
                    // The input key $metadata arrives as index 19 and fills metadata; 0x80000 is 1
                    // shl 19.
                    metadata = compositeDecoder.decodeNullableSerializableElement(descriptor2, 19, HealthCheck, metadata)
                    j = j or 0x80000
                }
                20 -> {
                    // alerts takes whatever AccountAlertState returns and holds it as List<*>?;
                    // 0x100000 is 1 shl 20.
                    alerts = compositeDecoder.decodeNullableSerializableElement(descriptor2, 20, AccountAlertState, alerts)
                    j = j or 0x100000
                }
                21 -> {
                    cleanAirMode = compositeDecoder.decodeNullableSerializableElement(
                        descriptor2, 21, StringSerializer, cleanAirMode
                    )
                    j = j or 0x200000
                }
                22 -> {
                    energySavingMode = compositeDecoder.decodeNullableSerializableElement(
                        descriptor2, 22, StringSerializer, energySavingMode
                    )
                    j = j or 0x400000
                }
                23 -> {
                    turboFunction = compositeDecoder.decodeNullableSerializableElement(
                        descriptor2, 23, StringSerializer, turboFunction
                    )
                    j = j or 0x800000
                }
                24 -> {
                    autoCleanTrigger = compositeDecoder.decodeNullableSerializableElement(
                        descriptor2, 24, StringSerializer, autoCleanTrigger
                    )
                    // 0x1000000 is 1 shl 24, the bit for element 24.
                    j = j or 0x1000000
                }
                25 -> {
                    iClean = compositeDecoder.decodeNullableSerializableElement(descriptor2, 25, StringSerializer, iClean)
                    j = j or 0x2000000
                }
                26 -> {
                    xFan = compositeDecoder.decodeNullableSerializableElement(descriptor2, 26, StringSerializer, xFan)
                    j = j or 0x4000000
                }
                27 -> {
                    displayLight = compositeDecoder.decodeNullableSerializableElement(
                        descriptor2, 27, StringSerializer, displayLight
                    )
                    j = j or 0x8000000
                }
                28 -> {
                    filterState = compositeDecoder.decodeNullableSerializableElement(
                        descriptor2, 28, StringSerializer, filterState
                    )
                    j = j or 0x10000000
                }
                29 -> {
                    hepaFilterState = compositeDecoder.decodeNullableSerializableElement(
                        descriptor2, 29, StringSerializer, hepaFilterState
                    )
                    j = j or 0x20000000
                }
                30 -> {
                    hepaFilterLifeTime = compositeDecoder.decodeNullableSerializableElement(
                        descriptor2, 30, IntSerializer, hepaFilterLifeTime
                    )
                    // 0x40000000 is 1 shl 30, the highest single bit that is still a positive Int
                    // literal.
                    j = j or 0x40000000
                }
                31 -> {
                    hepaFilterInsertedState = compositeDecoder.decodeNullableSerializableElement(
                        descriptor2, 31, StringSerializer, hepaFilterInsertedState
                    )
                    // The literal 0x80000000 exceeds Int.MAX_VALUE, so Kotlin types it as Long.
                    // toInt() turns it into Int.MIN_VALUE, the sign bit, which is bit 31 for
                    // element 31. With all of elements 0 to 31 read, j is -1.
                    j = j or 0x80000000.toInt()
                }
                32 -> {
                    airQualityState = compositeDecoder.decodeNullableSerializableElement(
                        descriptor2, 32, StringSerializer, airQualityState
                    )
                    // From here the bits go into i and restart at bit 0: element 32 sets 1 shl (32
                    // - 32) = 1.
                    i = i or 1
                }
                33 -> {
                    autoSenseMode = compositeDecoder.decodeNullableSerializableElement(
                        descriptor2, 33, StringSerializer, autoSenseMode
                    )
                    i = i or 2
                }
                34 -> {
                    comfortAir = compositeDecoder.decodeNullableSerializableElement(
                        descriptor2, 34, StringSerializer, comfortAir
                    )
                    i = i or 4
                }
                35 -> {
                    soundVolume = compositeDecoder.decodeNullableSerializableElement(
                        descriptor2, 35, IntSerializer, soundVolume
                    )
                    i = i or 8
                }
                36 -> {
                    ambientTemperatureC = compositeDecoder.decodeNullableSerializableElement(
                        descriptor2, 36, FloatSerializer, ambientTemperatureC
                    )
                    // Element 36 sets 1 shl (36 - 32) = 0x10.
                    i = i or 0x10
                }
                37 -> {
                    ambientTemperatureF = compositeDecoder.decodeNullableSerializableElement(
                        descriptor2, 37, FloatSerializer, ambientTemperatureF
                    )
                    i = i or 0x20
                }
                38 -> {
                    mainUnitTemp = compositeDecoder.decodeNullableSerializableElement(
                        descriptor2, 38, FloatSerializer, mainUnitTemp
                    )
                    i = i or 0x40
                }
                39 -> {
                    pm25Approximate = compositeDecoder.decodeNullableSerializableElement(
                        descriptor2, 39, FloatSerializer, pm25Approximate
                    )
                    i = i or 0x80
                }
                40 -> {
                    pm25 = compositeDecoder.decodeNullableSerializableElement(descriptor2, 40, FloatSerializer, pm25)
                    i = i or 0x100
                }
                41 -> {
                    pm10 = compositeDecoder.decodeNullableSerializableElement(descriptor2, 41, FloatSerializer, pm10)
                    i = i or 0x200
                }
                42 -> {
                    sensorHumidity = compositeDecoder.decodeNullableSerializableElement(
                        descriptor2, 42, IntSerializer, sensorHumidity
                    )
                    // Element 42 sets 1 shl 10 = 0x400. With all of elements 32 to 42 read, i is
                    // 0x7FF.
                    i = i or 0x400
                }
                else -> {
                    // Any other index, including negative codes other than -1 that a format may
                    // return, stops decoding with an UnknownFieldException carrying that index.
                    throw UnknownFieldException(index)
                }
            }
        }
        // Called only after the loop sees -1, so the format can finish the structure before the
        // object is built.
        compositeDecoder.endStructure(descriptor2)
        // The two masks come first, j for elements 0 to 31 and then i for 32 to 42, followed by
        // the 43 values in element index order. Swapping two arguments of the same type would
        // still compile but would fill the wrong properties.
        return WellbeingAcReported(
            j,
            i,
            calneTec,
            vmNoNiu,
            vmNoMcu,
            networkInterface,
            applianceState,
            mode,
            temperatureRepresentation,
            targetTemperatureC,
            targetTemperatureF,
            fanSpeedSetting,
            startTime,
            stopTime,
            uiLockMode,
            verticalSwing,
            horizontalSwing,
            flapPositionAvoidUser,
            flapOscillate,
            flapPosition,
            sleepMode,
            metadata,
            alerts,
            cleanAirMode,
            energySavingMode,
            turboFunction,
            autoCleanTrigger,
            iClean,
            xFan,
            displayLight,
            filterState,
            hepaFilterState,
            hepaFilterLifeTime,
            hepaFilterInsertedState,
            airQualityState,
            autoSenseMode,
            comfortAir,
            soundVolume,
            ambientTemperatureC,
            ambientTemperatureF,
            mainUnitTemp,
            pm25Approximate,
            pm25,
            pm10,
            sensorHumidity
        )
    }
}
