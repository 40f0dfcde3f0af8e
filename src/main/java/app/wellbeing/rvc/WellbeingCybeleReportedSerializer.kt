/*
 * Converts WellbeingCybeleReported to and from any kotlinx.serialization format as one structure
 * of 44 optional, nullable elements. The descriptor fixes each element's name and index, and
 * serialize, childSerializers and deserialize all address elements by those same indices, so the
 * four lists must stay in one order. serialize writes an element only when the format asks for
 * defaults or the property differs from the value it is compared against: a fixed string literal,
 * Int.MIN_VALUE or null. deserialize reads elements in whatever order the decoder yields them,
 * records each index it sees in two bit masks and passes the masks with the values to the class
 * constructor. Element 0 uses TwinCalneTecSerializer, element 17 takes its serializer from
 * WellbeingCybeleReported.childSerializers, and each other element uses the built-in String, Int
 * or Boolean serializer.
 */
package app.wellbeing.rvc

import L7.TwinCalneTecSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import app.wellbeing.rvc.calneTec
import app.wellbeing.rvc.soundPackFile
import app.wellbeing.rvc.chargingStatus
import app.wellbeing.rvc.childSerializers

/**
 * Declared as an object, so a single descriptor instance is built once and shared by every encode
 * and decode of this type.
 */
internal object WellbeingCybeleReportedSerializer : GeneratedSerializer<WellbeingCybeleReported> {
    /**
     * The last argument, 44, is the element count and must equal the number of addElement calls
     * below. Passing this object as the serializer lets the descriptor take its element
     * descriptors from childSerializers, so that array must line up with these calls.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.ixretra.oneapp.wellbeing.appliance.repo.entity.rvc.WellbeingCybeleReported", WellbeingCybeleReportedSerializer, 44).apply {
            // Each addElement takes the next index, starting at 0, so calneTec is element 0 and
            // dirtRecognition is element 43. Reordering these calls renumbers the elements and
            // breaks every index constant in serialize and deserialize. isOptional = true lets a
            // missing key pass decoding instead of counting as an absent required field.
            addElement("calneTec", isOptional = true)
            addElement("soundPackFile", isOptional = true)
            addElement("batteryStatus", isOptional = true)
            addElement("upgradeState", isOptional = true)
            addElement("niuStatus", isOptional = true)
            addElement("cleaningMode", isOptional = true)
            addElement("waterPumpRate", isOptional = true)
            // The serial names VmNo_NIU and VmNo_MCU are the keys written to and read from the
            // format. The Kotlin properties are vmNoNIU and vmNoMCU, so here the key text differs
            // from the property name.
            addElement("VmNo_NIU", isOptional = true)
            addElement("VmNo_MCU", isOptional = true)
            addElement("vacuumMode", isOptional = true)
            addElement("mopInstalled", isOptional = true)
            addElement("chargingStatus", isOptional = true)
            addElement("state", isOptional = true)
            addElement("voiceVolume", isOptional = true)
            addElement("cleanTime", isOptional = true)
            addElement("cleanSize", isOptional = true)
            addElement("faultCode", isOptional = true)
            // mapListInfo, element 17, is the only list-valued element. Its serializer is looked
            // up from WellbeingCybeleReported.childSerializers rather than built here.
            addElement("mapListInfo", isOptional = true)
            addElement("inCharger", isOptional = true)
            addElement("roomSelected", isOptional = true)
            addElement("dndEnabled", isOptional = true)
            addElement("dockType", isOptional = true)
            addElement("cleaningType", isOptional = true)
            addElement("mopRoute", isOptional = true)
            addElement("stationCollectingDust", isOptional = true)
            addElement("waterStationAction", isOptional = true)
            addElement("autoDustCollection", isOptional = true)
            addElement("dustCollectionFreq", isOptional = true)
            addElement("autoMopWash", isOptional = true)
            addElement("washMopWithHotWater", isOptional = true)
            addElement("autoDetergentUsage", isOptional = true)
            addElement("mopWashFreqType", isOptional = true)
            addElement("mopWashFreqTime", isOptional = true)
            addElement("autoMopDry", isOptional = true)
            addElement("mopDryTime", isOptional = true)
            addElement("numberOfCleaningRepetitions", isOptional = true)
            addElement("carpetAvoid", isOptional = true)
            addElement("carpetBoost", isOptional = true)
            addElement("autoMopArmExtension", isOptional = true)
            addElement("mopArmExtensionFreq", isOptional = true)
            addElement("obstacleAvoidance", isOptional = true)
            addElement("obstacleAvoidanceMode", isOptional = true)
            addElement("aiRecognition", isOptional = true)
            // Index 43 is the last element. Adding one after it makes index 44, which means
            // raising the count argument, adding a childSerializers entry and using bit 12 of
            // seen1 in deserialize.
            addElement("dirtRecognition", isOptional = true)
        }

    // Properties still holding their default value are only written when the format asks for defaults.
    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: WellbeingCybeleReported) {
        // Every element call below passes this descriptor together with an index. The index has to
        // match the position of that element's addElement call, or the value is written under
        // another key.
        val desc = descriptor
        // beginStructure opens the composite that every element write goes into. It must be closed
        // by the endStructure call once all 44 checks have run.
        val output = encoder.beginStructure(desc)
        // calneTec is checked against null, not a literal. A null value is written only when the
        // format asks for defaults, and any non-null value is always written, through
        // TwinCalneTecSerializer.
        if (output.shouldEncodeElementDefault(desc, 0) || value.calneTec != null) {
            output.encodeNullableSerializableElement(desc, 0, TwinCalneTecSerializer, value.calneTec)
        }
        // Example: if soundPackFile equals the literal and the format does not encode defaults,
        // the element is skipped and its key is absent from the output. Any other string is
        // written. So is null, which differs from the literal and goes out as an explicit null
        // through encodeNullableSerializableElement.
        if (output.shouldEncodeElementDefault(desc, 1) || value.soundPackFile != "bd64f2ef-2efa-4138-ad0a-af14a6cc7565") {
            output.encodeNullableSerializableElement(desc, 1, String.serializer(), value.soundPackFile)
        }
        // Int elements use Int.MIN_VALUE as the comparison value. With defaults off, batteryStatus
        // = 80 is written and Int.MIN_VALUE is skipped. A null batteryStatus differs from
        // Int.MIN_VALUE, so it is written as null.
        if (output.shouldEncodeElementDefault(desc, 2) || value.batteryStatus != Int.MIN_VALUE) {
            output.encodeNullableSerializableElement(desc, 2, Int.serializer(), value.batteryStatus)
        }
        if (output.shouldEncodeElementDefault(desc, 3) || value.upgradeState != "bd64f2ef-2efa-4138-ad0a-af14a6cc7565") {
            output.encodeNullableSerializableElement(desc, 3, String.serializer(), value.upgradeState)
        }
        if (output.shouldEncodeElementDefault(desc, 4) || value.niuStatus != "bd64f2ef-2efa-4138-ad0a-af14a6cc7565") {
            output.encodeNullableSerializableElement(desc, 4, String.serializer(), value.niuStatus)
        }
        if (output.shouldEncodeElementDefault(desc, 5) || value.cleaningMode != "bd64f2ef-2efa-4138-ad0a-af14a6cc7565") {
            output.encodeNullableSerializableElement(desc, 5, String.serializer(), value.cleaningMode)
        }
        if (output.shouldEncodeElementDefault(desc, 6) || value.waterPumpRate != "bd64f2ef-2efa-4138-ad0a-af14a6cc7565") {
            output.encodeNullableSerializableElement(desc, 6, String.serializer(), value.waterPumpRate)
        }
        if (output.shouldEncodeElementDefault(desc, 7) || value.vmNoNIU != "bd64f2ef-2efa-4138-ad0a-af14a6cc7565") {
            output.encodeNullableSerializableElement(desc, 7, String.serializer(), value.vmNoNIU)
        }
        if (output.shouldEncodeElementDefault(desc, 8) || value.vmNoMCU != "bd64f2ef-2efa-4138-ad0a-af14a6cc7565") {
            output.encodeNullableSerializableElement(desc, 8, String.serializer(), value.vmNoMCU)
        }
        if (output.shouldEncodeElementDefault(desc, 9) || value.vacuumMode != "bd64f2ef-2efa-4138-ad0a-af14a6cc7565") {
            output.encodeNullableSerializableElement(desc, 9, String.serializer(), value.vacuumMode)
        }
        // Boolean elements are compared with null, so both true and false are always written. Only
        // a null mopInstalled is skipped, and only when defaults are not requested.
        if (output.shouldEncodeElementDefault(desc, 10) || value.mopInstalled != null) {
            output.encodeNullableSerializableElement(desc, 10, Boolean.serializer(), value.mopInstalled)
        }
        if (output.shouldEncodeElementDefault(desc, 11) || value.chargingStatus != "bd64f2ef-2efa-4138-ad0a-af14a6cc7565") {
            output.encodeNullableSerializableElement(desc, 11, String.serializer(), value.chargingStatus)
        }
        if (output.shouldEncodeElementDefault(desc, 12) || value.state != "bd64f2ef-2efa-4138-ad0a-af14a6cc7565") {
            output.encodeNullableSerializableElement(desc, 12, String.serializer(), value.state)
        }
        if (output.shouldEncodeElementDefault(desc, 13) || value.voiceVolume != Int.MIN_VALUE) {
            output.encodeNullableSerializableElement(desc, 13, Int.serializer(), value.voiceVolume)
        }
        if (output.shouldEncodeElementDefault(desc, 14) || value.cleanTime != Int.MIN_VALUE) {
            output.encodeNullableSerializableElement(desc, 14, Int.serializer(), value.cleanTime)
        }
        if (output.shouldEncodeElementDefault(desc, 15) || value.cleanSize != Int.MIN_VALUE) {
            output.encodeNullableSerializableElement(desc, 15, Int.serializer(), value.cleanSize)
        }
        if (output.shouldEncodeElementDefault(desc, 16) || value.faultCode != Int.MIN_VALUE) {
            output.encodeNullableSerializableElement(desc, 16, Int.serializer(), value.faultCode)
        }
        if (output.shouldEncodeElementDefault(desc, 17) || value.mapListInfo != null) {
            // The serializer for element 17 is read from the shared childSerializers array at the
            // same index and cast to KSerializer<List<Any?>>. The cast is unchecked, so the entry
            // at that slot must actually serialize the list stored in mapListInfo.
            output.encodeNullableSerializableElement(desc, 17, WellbeingCybeleReported.childSerializers[17] as KSerializer<List<Any?>>, value.mapListInfo)
        }
        if (output.shouldEncodeElementDefault(desc, 18) || value.inCharger != null) {
            output.encodeNullableSerializableElement(desc, 18, Boolean.serializer(), value.inCharger)
        }
        if (output.shouldEncodeElementDefault(desc, 19) || value.roomSelected != null) {
            output.encodeNullableSerializableElement(desc, 19, Boolean.serializer(), value.roomSelected)
        }
        if (output.shouldEncodeElementDefault(desc, 20) || value.dndEnabled != null) {
            output.encodeNullableSerializableElement(desc, 20, Boolean.serializer(), value.dndEnabled)
        }
        if (output.shouldEncodeElementDefault(desc, 21) || value.dockType != "bd64f2ef-2efa-4138-ad0a-af14a6cc7565") {
            output.encodeNullableSerializableElement(desc, 21, String.serializer(), value.dockType)
        }
        if (output.shouldEncodeElementDefault(desc, 22) || value.cleaningType != "bd64f2ef-2efa-4138-ad0a-af14a6cc7565") {
            output.encodeNullableSerializableElement(desc, 22, String.serializer(), value.cleaningType)
        }
        if (output.shouldEncodeElementDefault(desc, 23) || value.mopRoute != "bd64f2ef-2efa-4138-ad0a-af14a6cc7565") {
            output.encodeNullableSerializableElement(desc, 23, String.serializer(), value.mopRoute)
        }
        if (output.shouldEncodeElementDefault(desc, 24) || value.stationCollectingDust != null) {
            output.encodeNullableSerializableElement(desc, 24, Boolean.serializer(), value.stationCollectingDust)
        }
        // waterStationAction is a String element but is compared with null, unlike the other
        // String elements, which are compared with the literal. So it is skipped only when it is
        // null, and any string, including one equal to that literal, is written.
        if (output.shouldEncodeElementDefault(desc, 25) || value.waterStationAction != null) {
            output.encodeNullableSerializableElement(desc, 25, String.serializer(), value.waterStationAction)
        }
        if (output.shouldEncodeElementDefault(desc, 26) || value.autoDustCollection != null) {
            output.encodeNullableSerializableElement(desc, 26, Boolean.serializer(), value.autoDustCollection)
        }
        // dustCollectionFreq follows the Int pattern. It is omitted only when it equals
        // Int.MIN_VALUE and the format does not ask for defaults.
        if (output.shouldEncodeElementDefault(desc, 27) || value.dustCollectionFreq != Int.MIN_VALUE) {
            output.encodeNullableSerializableElement(desc, 27, Int.serializer(), value.dustCollectionFreq)
        }
        if (output.shouldEncodeElementDefault(desc, 28) || value.autoMopWash != null) {
            output.encodeNullableSerializableElement(desc, 28, Boolean.serializer(), value.autoMopWash)
        }
        if (output.shouldEncodeElementDefault(desc, 29) || value.washMopWithHotWater != null) {
            output.encodeNullableSerializableElement(desc, 29, Boolean.serializer(), value.washMopWithHotWater)
        }
        if (output.shouldEncodeElementDefault(desc, 30) || value.autoDetergentUsage != null) {
            output.encodeNullableSerializableElement(desc, 30, Boolean.serializer(), value.autoDetergentUsage)
        }
        if (output.shouldEncodeElementDefault(desc, 31) || value.mopWashFreqType != Int.MIN_VALUE) {
            output.encodeNullableSerializableElement(desc, 31, Int.serializer(), value.mopWashFreqType)
        }
        if (output.shouldEncodeElementDefault(desc, 32) || value.mopWashFreqTime != Int.MIN_VALUE) {
            output.encodeNullableSerializableElement(desc, 32, Int.serializer(), value.mopWashFreqTime)
        }
        if (output.shouldEncodeElementDefault(desc, 33) || value.autoMopDry != null) {
            output.encodeNullableSerializableElement(desc, 33, Boolean.serializer(), value.autoMopDry)
        }
        if (output.shouldEncodeElementDefault(desc, 34) || value.mopDryTime != Int.MIN_VALUE) {
            output.encodeNullableSerializableElement(desc, 34, Int.serializer(), value.mopDryTime)
        }
        // numberOfCleaningRepetitions is skipped only at Int.MIN_VALUE with defaults off. Zero,
        // negative numbers and null are all written.
        if (output.shouldEncodeElementDefault(desc, 35) || value.numberOfCleaningRepetitions != Int.MIN_VALUE) {
            output.encodeNullableSerializableElement(desc, 35, Int.serializer(), value.numberOfCleaningRepetitions)
        }
        if (output.shouldEncodeElementDefault(desc, 36) || value.carpetAvoid != null) {
            output.encodeNullableSerializableElement(desc, 36, Boolean.serializer(), value.carpetAvoid)
        }
        if (output.shouldEncodeElementDefault(desc, 37) || value.carpetBoost != null) {
            output.encodeNullableSerializableElement(desc, 37, Boolean.serializer(), value.carpetBoost)
        }
        if (output.shouldEncodeElementDefault(desc, 38) || value.autoMopArmExtension != null) {
            output.encodeNullableSerializableElement(desc, 38, Boolean.serializer(), value.autoMopArmExtension)
        }
        if (output.shouldEncodeElementDefault(desc, 39) || value.mopArmExtensionFreq != Int.MIN_VALUE) {
            output.encodeNullableSerializableElement(desc, 39, Int.serializer(), value.mopArmExtensionFreq)
        }
        if (output.shouldEncodeElementDefault(desc, 40) || value.obstacleAvoidance != null) {
            output.encodeNullableSerializableElement(desc, 40, Boolean.serializer(), value.obstacleAvoidance)
        }
        // obstacleAvoidanceMode is Int-valued while obstacleAvoidance before it is Boolean. Each
        // has its own index, 41 and 40, and its own comparison value.
        if (output.shouldEncodeElementDefault(desc, 41) || value.obstacleAvoidanceMode != Int.MIN_VALUE) {
            output.encodeNullableSerializableElement(desc, 41, Int.serializer(), value.obstacleAvoidanceMode)
        }
        if (output.shouldEncodeElementDefault(desc, 42) || value.aiRecognition != null) {
            output.encodeNullableSerializableElement(desc, 42, Boolean.serializer(), value.aiRecognition)
        }
        // dirtRecognition is index 43, the last check. After it no element writes remain before
        // the structure is closed.
        if (output.shouldEncodeElementDefault(desc, 43) || value.dirtRecognition != null) {
            output.encodeNullableSerializableElement(desc, 43, Boolean.serializer(), value.dirtRecognition)
        }
        // Closes the composite opened above. Skipped elements leave nothing in the output, so a
        // reader sees those keys as absent and relies on their isOptional flag.
        output.endStructure(desc)
    }

    /**
     * Returns an empty array because WellbeingCybeleReported is used here without type arguments,
     * so there are no type-parameter serializers to supply.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    /**
     * Supplies one serializer per element, in descriptor order. The descriptor builds its element
     * descriptors from this array, so position i must describe the element added at index i.
     */
    @Suppress("UNCHECKED_CAST")
    override fun childSerializers(): Array<KSerializer<*>> {
        // The shared array on WellbeingCybeleReported is read once here, and only its entry 17 is
        // used, for mapListInfo.
        val serializers = WellbeingCybeleReported.childSerializers
        // The 44 entries mirror the addElement order: String, Int, Boolean or list for each
        // property. Each is wrapped in nullable because every property can hold null and serialize
        // may write that null. Entry 17 is cast to KSerializer<List<String>> before wrapping.
        return arrayOf(
            TwinCalneTecSerializer.nullable,
            String.serializer().nullable,
            Int.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            Boolean.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            Int.serializer().nullable,
            Int.serializer().nullable,
            Int.serializer().nullable,
            Int.serializer().nullable,
            (serializers[17] as KSerializer<List<String>>).nullable,
            Boolean.serializer().nullable,
            Boolean.serializer().nullable,
            Boolean.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            Boolean.serializer().nullable,
            String.serializer().nullable,
            Boolean.serializer().nullable,
            Int.serializer().nullable,
            Boolean.serializer().nullable,
            Boolean.serializer().nullable,
            Boolean.serializer().nullable,
            Int.serializer().nullable,
            Int.serializer().nullable,
            Boolean.serializer().nullable,
            Int.serializer().nullable,
            Int.serializer().nullable,
            Boolean.serializer().nullable,
            Boolean.serializer().nullable,
            Boolean.serializer().nullable,
            Int.serializer().nullable,
            Boolean.serializer().nullable,
            Int.serializer().nullable,
            Boolean.serializer().nullable,
            Boolean.serializer().nullable
        )
    }

    /**
     * Reads the elements the decoder yields until it reports the structure is done, marks each
     * index seen in a bit mask, and builds the object from the collected values and both masks.
     */
    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): WellbeingCybeleReported {
        val desc = descriptor
        // Opens the composite decoder. The matching endStructure runs only after the loop ends,
        // and an exception thrown inside the loop leaves it unclosed.
        val input = decoder.beginStructure(desc)
        // The same shared serializer array used by serialize. Only index 17 is read from it,
        // inside the loop.
        val serializers = WellbeingCybeleReported.childSerializers
        // Every local starts as null. That null is also the previous value handed to the first
        // decode of its element. A property whose key never appears stays null here and its seen
        // bit stays clear.
        var calneTec: String? = null
        var soundPackFile: String? = null
        var batteryStatus: Int? = null
        var upgradeState: String? = null
        var niuStatus: String? = null
        var cleaningMode: String? = null
        var waterPumpRate: String? = null
        var vmNoNIU: String? = null
        var vmNoMCU: String? = null
        var vacuumMode: String? = null
        var mopInstalled: Boolean? = null
        var chargingStatus: String? = null
        var state: String? = null
        var voiceVolume: Int? = null
        var cleanTime: Int? = null
        var cleanSize: Int? = null
        var faultCode: Int? = null
        // mapListInfo is typed List<String>?, the type the cast of the serializer at index 17
        // below assumes.
        var mapListInfo: List<String>? = null
        var inCharger: Boolean? = null
        var roomSelected: Boolean? = null
        var dndEnabled: Boolean? = null
        var dockType: String? = null
        var cleaningType: String? = null
        var mopRoute: String? = null
        var stationCollectingDust: Boolean? = null
        var waterStationAction: String? = null
        var autoDustCollection: Boolean? = null
        var dustCollectionFreq: Int? = null
        var autoMopWash: Boolean? = null
        var washMopWithHotWater: Boolean? = null
        var autoDetergentUsage: Boolean? = null
        var mopWashFreqType: Int? = null
        var mopWashFreqTime: Int? = null
        var autoMopDry: Boolean? = null
        var mopDryTime: Int? = null
        var numberOfCleaningRepetitions: Int? = null
        var carpetAvoid: Boolean? = null
        var carpetBoost: Boolean? = null
        var autoMopArmExtension: Boolean? = null
        var mopArmExtensionFreq: Int? = null
        var obstacleAvoidance: Boolean? = null
        var obstacleAvoidanceMode: Int? = null
        var aiRecognition: Boolean? = null
        var dirtRecognition: Boolean? = null
        // One bit per element that was present: elements 0..31 in seen0, 32..43 in seen1
        var seen0 = 0
        // seen1 holds elements 32 to 43 in bits 0 to 11. Bits 12 to 31 stay clear.
        var seen1 = 0
        // The loop runs until decodeElementIndex returns -1, the value that ends decoding.
        var decoding = true
        while (decoding) {
            // The decoder returns the descriptor index of the next element present in the input,
            // in input order, not descriptor order.
            val index = input.decodeElementIndex(desc)
            // -1 ends the loop. 0 to 43 each select one element. Any other index throws
            // UnknownFieldException carrying that index, so the object is never built.
            when (index) {
                -1 -> decoding = false
                // Each branch follows the same two steps: set the element's seen bit, then decode
                // with the value read so far as the previous value. A repeated key ORs in the same
                // bit again, leaving the mask unchanged, and the later result replaces the earlier
                // one.
                0 -> {
                    // Element 0 maps to bit 0, so the mask value is 1. Element i below 32 uses 1
                    // shl i.
                    seen0 = seen0 or 1
                    // calneTec is read through TwinCalneTecSerializer into a String? local.
                    calneTec = input.decodeNullableSerializableElement(desc, 0, TwinCalneTecSerializer, calneTec)
                }
                1 -> {
                    seen0 = seen0 or 2
                    soundPackFile = input.decodeNullableSerializableElement(desc, 1, String.serializer(), soundPackFile)
                }
                2 -> {
                    // Element 2 sets bit 2, value 4. So an input holding only calneTec and
                    // batteryStatus ends with seen0 = 1 or 4 = 5.
                    seen0 = seen0 or 4
                    batteryStatus = input.decodeNullableSerializableElement(desc, 2, Int.serializer(), batteryStatus)
                }
                3 -> {
                    seen0 = seen0 or 8
                    upgradeState = input.decodeNullableSerializableElement(desc, 3, String.serializer(), upgradeState)
                }
                4 -> {
                    seen0 = seen0 or 16
                    niuStatus = input.decodeNullableSerializableElement(desc, 4, String.serializer(), niuStatus)
                }
                5 -> {
                    seen0 = seen0 or 32
                    cleaningMode = input.decodeNullableSerializableElement(desc, 5, String.serializer(), cleaningMode)
                }
                6 -> {
                    seen0 = seen0 or 64
                    waterPumpRate = input.decodeNullableSerializableElement(desc, 6, String.serializer(), waterPumpRate)
                }
                7 -> {
                    seen0 = seen0 or 128
                    vmNoNIU = input.decodeNullableSerializableElement(desc, 7, String.serializer(), vmNoNIU)
                }
                8 -> {
                    seen0 = seen0 or 256
                    vmNoMCU = input.decodeNullableSerializableElement(desc, 8, String.serializer(), vmNoMCU)
                }
                9 -> {
                    seen0 = seen0 or 512
                    vacuumMode = input.decodeNullableSerializableElement(desc, 9, String.serializer(), vacuumMode)
                }
                10 -> {
                    seen0 = seen0 or 1024
                    mopInstalled = input.decodeNullableSerializableElement(desc, 10, Boolean.serializer(), mopInstalled)
                }
                11 -> {
                    seen0 = seen0 or 2048
                    chargingStatus = input.decodeNullableSerializableElement(desc, 11, String.serializer(), chargingStatus)
                }
                12 -> {
                    seen0 = seen0 or 4096
                    state = input.decodeNullableSerializableElement(desc, 12, String.serializer(), state)
                }
                13 -> {
                    seen0 = seen0 or 8192
                    voiceVolume = input.decodeNullableSerializableElement(desc, 13, Int.serializer(), voiceVolume)
                }
                14 -> {
                    seen0 = seen0 or 16384
                    cleanTime = input.decodeNullableSerializableElement(desc, 14, Int.serializer(), cleanTime)
                }
                15 -> {
                    seen0 = seen0 or 32768
                    cleanSize = input.decodeNullableSerializableElement(desc, 15, Int.serializer(), cleanSize)
                }
                16 -> {
                    seen0 = seen0 or 65536
                    faultCode = input.decodeNullableSerializableElement(desc, 16, Int.serializer(), faultCode)
                }
                17 -> {
                    // 131072 is 1 shl 17, the bit for element 17.
                    seen0 = seen0 or 131072
                    // The serializer for element 17 comes from the shared array and is cast to
                    // KSerializer<List<String>>, the same entry serialize and childSerializers
                    // use.
                    mapListInfo = input.decodeNullableSerializableElement(desc, 17, serializers[17] as KSerializer<List<String>>, mapListInfo)
                }
                18 -> {
                    seen0 = seen0 or 262144
                    inCharger = input.decodeNullableSerializableElement(desc, 18, Boolean.serializer(), inCharger)
                }
                19 -> {
                    seen0 = seen0 or 524288
                    roomSelected = input.decodeNullableSerializableElement(desc, 19, Boolean.serializer(), roomSelected)
                }
                20 -> {
                    seen0 = seen0 or 1048576
                    dndEnabled = input.decodeNullableSerializableElement(desc, 20, Boolean.serializer(), dndEnabled)
                }
                21 -> {
                    seen0 = seen0 or 2097152
                    dockType = input.decodeNullableSerializableElement(desc, 21, String.serializer(), dockType)
                }
                22 -> {
                    seen0 = seen0 or 4194304
                    cleaningType = input.decodeNullableSerializableElement(desc, 22, String.serializer(), cleaningType)
                }
                23 -> {
                    seen0 = seen0 or 8388608
                    mopRoute = input.decodeNullableSerializableElement(desc, 23, String.serializer(), mopRoute)
                }
                24 -> {
                    seen0 = seen0 or 16777216
                    stationCollectingDust = input.decodeNullableSerializableElement(desc, 24, Boolean.serializer(), stationCollectingDust)
                }
                25 -> {
                    // waterStationAction sets bit 25 (33554432) and is decoded as a String, like
                    // the other String elements.
                    seen0 = seen0 or 33554432
                    waterStationAction = input.decodeNullableSerializableElement(desc, 25, String.serializer(), waterStationAction)
                }
                26 -> {
                    seen0 = seen0 or 67108864
                    autoDustCollection = input.decodeNullableSerializableElement(desc, 26, Boolean.serializer(), autoDustCollection)
                }
                27 -> {
                    seen0 = seen0 or 134217728
                    dustCollectionFreq = input.decodeNullableSerializableElement(desc, 27, Int.serializer(), dustCollectionFreq)
                }
                28 -> {
                    seen0 = seen0 or 268435456
                    autoMopWash = input.decodeNullableSerializableElement(desc, 28, Boolean.serializer(), autoMopWash)
                }
                29 -> {
                    seen0 = seen0 or 536870912
                    washMopWithHotWater = input.decodeNullableSerializableElement(desc, 29, Boolean.serializer(), washMopWithHotWater)
                }
                30 -> {
                    seen0 = seen0 or 1073741824
                    autoDetergentUsage = input.decodeNullableSerializableElement(desc, 30, Boolean.serializer(), autoDetergentUsage)
                }
                31 -> {
                    // Element 31 needs bit 31, which is Int.MIN_VALUE, the sign bit. Once element
                    // 31 is read, seen0 is negative, because it is a bit pattern, not a count.
                    seen0 = seen0 or Int.MIN_VALUE
                    mopWashFreqType = input.decodeNullableSerializableElement(desc, 31, Int.serializer(), mopWashFreqType)
                }
                // Elements from 32 on move to seen1 at bit index minus 32. Element 32 sets 1,
                // element 35 sets 8, and element 43 sets 2048, which is 1 shl 11.
                32 -> {
                    seen1 = seen1 or 1
                    mopWashFreqTime = input.decodeNullableSerializableElement(desc, 32, Int.serializer(), mopWashFreqTime)
                }
                33 -> {
                    seen1 = seen1 or 2
                    autoMopDry = input.decodeNullableSerializableElement(desc, 33, Boolean.serializer(), autoMopDry)
                }
                34 -> {
                    seen1 = seen1 or 4
                    mopDryTime = input.decodeNullableSerializableElement(desc, 34, Int.serializer(), mopDryTime)
                }
                35 -> {
                    seen1 = seen1 or 8
                    numberOfCleaningRepetitions = input.decodeNullableSerializableElement(desc, 35, Int.serializer(), numberOfCleaningRepetitions)
                }
                36 -> {
                    seen1 = seen1 or 16
                    carpetAvoid = input.decodeNullableSerializableElement(desc, 36, Boolean.serializer(), carpetAvoid)
                }
                37 -> {
                    seen1 = seen1 or 32
                    carpetBoost = input.decodeNullableSerializableElement(desc, 37, Boolean.serializer(), carpetBoost)
                }
                38 -> {
                    seen1 = seen1 or 64
                    autoMopArmExtension = input.decodeNullableSerializableElement(desc, 38, Boolean.serializer(), autoMopArmExtension)
                }
                39 -> {
                    seen1 = seen1 or 128
                    mopArmExtensionFreq = input.decodeNullableSerializableElement(desc, 39, Int.serializer(), mopArmExtensionFreq)
                }
                40 -> {
                    seen1 = seen1 or 256
                    obstacleAvoidance = input.decodeNullableSerializableElement(desc, 40, Boolean.serializer(), obstacleAvoidance)
                }
                41 -> {
                    seen1 = seen1 or 512
                    obstacleAvoidanceMode = input.decodeNullableSerializableElement(desc, 41, Int.serializer(), obstacleAvoidanceMode)
                }
                42 -> {
                    seen1 = seen1 or 1024
                    aiRecognition = input.decodeNullableSerializableElement(desc, 42, Boolean.serializer(), aiRecognition)
                }
                // dirtRecognition, element 43, is the highest index the when accepts. Anything
                // above it falls through to the UnknownFieldException branch.
                43 -> {
                    seen1 = seen1 or 2048
                    dirtRecognition = input.decodeNullableSerializableElement(desc, 43, Boolean.serializer(), dirtRecognition)
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // Closes the composite decoder only after the decoder has returned -1, matching the
        // beginStructure above.
        input.endStructure(desc)
        // The seen masks tell the constructor which properties fall back to their defaults.
        return WellbeingCybeleReported(
            seen0,
            seen1,
            calneTec,
            soundPackFile,
            batteryStatus,
            upgradeState,
            niuStatus,
            cleaningMode,
            waterPumpRate,
            vmNoNIU,
            vmNoMCU,
            vacuumMode,
            mopInstalled,
            chargingStatus,
            state,
            voiceVolume,
            cleanTime,
            cleanSize,
            faultCode,
            mapListInfo,
            inCharger,
            roomSelected,
            dndEnabled,
            dockType,
            cleaningType,
            mopRoute,
            stationCollectingDust,
            waterStationAction,
            autoDustCollection,
            dustCollectionFreq,
            autoMopWash,
            washMopWithHotWater,
            autoDetergentUsage,
            mopWashFreqType,
            mopWashFreqTime,
            autoMopDry,
            mopDryTime,
            numberOfCleaningRepetitions,
            carpetAvoid,
            carpetBoost,
            autoMopArmExtension,
            mopArmExtensionFreq,
            obstacleAvoidance,
            obstacleAvoidanceMode,
            aiRecognition,
            dirtRecognition
        )
    }
}
