/*
 * Converts an OvenPropertiesList to and from a kotlinx.serialization format as a structure of 36
 * optional, nullable elements. The descriptor fixes each element's name and its index from 0 to
 * 35. serialize, childSerializers and deserialize all address elements by those same indices, so
 * all four must keep one order. serialize writes an element only when it is non-null or the format
 * asks for defaults. deserialize reads elements in whatever order the decoder yields them, gathers
 * them into locals plus two bitmasks of the indices seen, and passes everything to the
 * OvenPropertiesList constructor.
 */
package app.oven.entity

import L7.TwinCalneTecSerializer
import app.screens2.CheckoutScreens2
import kotlinx.serialization.KSerializer
import core.codec.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * Being an object, there is a single instance and it keeps no per-call state. Every value built
 * while encoding or decoding lives in locals of that call, so the same instance serves any number
 * of calls. Several element serializers are taken from OvenPropertiesList.typeSerializers at the
 * element's own index, so that array must also follow the descriptor's index order.
 */
object OvenPropertiesListSerializer : GeneratedSerializer<OvenPropertiesList> {
    /**
     * The descriptor receives this serializer and a declared element count of 36, which must equal
     * the number of addElement calls below. The serial name string is what formats see as the type
     * name; it is used as written and is independent of the Kotlin package.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.ixretra.oneapp.taste.repo.oven.entity.OvenEntity.PropertiesList", this, 36).also {
            // Each addElement call takes the next free index, so calneTec is index 0 and
            // pizzaShieldState is index 35. The true flag marks the element optional in the
            // descriptor. deserialize never checks for absent elements; an element missing from
            // the input simply leaves its local null.
            it.addElement("calneTec", true)
            // connectivityState is index 1; serialize, childSerializers and deserialize all use 1
            // for it and pair it with StringSerializer.
            it.addElement("connectivityState", true)
            it.addElement("networkInterface", true)
            it.addElement("remoteControl", true)
            // Indices 4 and 5, like 12 to 15 and 25 to 28, are the positions whose serializers are
            // read from OvenPropertiesList.typeSerializers instead of being named directly.
            it.addElement("targetFoodProbeTemperatureF", true)
            it.addElement("targetFoodProbeTemperatureC", true)
            it.addElement("program", true)
            it.addElement("runningTime", true)
            it.addElement("doorState", true)
            it.addElement("preheatComplete", true)
            it.addElement("applianceState", true)
            // messageQueueSync, index 11, is a nested structure handled by
            // OvenMessageQueueEntitySerializer; its fields belong to that serializer, not to this
            // descriptor.
            it.addElement("messageQueueSync", true)
            it.addElement("startTime", true)
            it.addElement("alerts", true)
            it.addElement("targetTemperatureF", true)
            it.addElement("targetTemperatureC", true)
            // dataModelVersion, index 16, is the first element whose bit in seen0 is 0x10000, that
            // is 1 shl 16.
            it.addElement("dataModelVersion", true)
            it.addElement("foodProbeInsertionState", true)
            it.addElement("timeToEnd", true)
            it.addElement("targetDuration", true)
            it.addElement("appliancePnc", true)
            it.addElement("applianceElc", true)
            it.addElement("serialNumber", true)
            it.addElement("waterTankEmpty", true)
            it.addElement("waterTrayInsertionState", true)
            it.addElement("displayTemperatureC", true)
            it.addElement("displayTemperatureF", true)
            it.addElement("displayFoodProbeTemperatureC", true)
            it.addElement("displayFoodProbeTemperatureF", true)
            it.addElement("snapshotDone", true)
            it.addElement("cavityLight", true)
            // oTA3TargetVersion at index 31 is the last element that fits in seen0 and takes its
            // sign bit. The four elements after it are tracked in seen1.
            it.addElement("oTA3TargetVersion", true)
            it.addElement("oTA3CurrentVersion", true)
            it.addElement("oTA3State", true)
            it.addElement("oTA3LastResult", true)
            // pizzaShieldState closes the list at index 35, so the element count is 36. Any
            // element added after it becomes index 36, and it needs matching entries in serialize,
            // childSerializers, deserialize and the constructor call.
            it.addElement("pizzaShieldState", true)
        }

    /**
     * Writes fields in descriptor order from 0 to 35, one guarded block per element. Null fields
     * are dropped unless the format requests defaults. The order of the blocks matches the index
     * order, though each call also carries its index explicitly.
     */
    override fun serialize(encoder: Encoder, value: OvenPropertiesList) {
        // beginStructure opens a composite encoder for this descriptor. Every element write goes
        // through it, and the endStructure call at the end must close it.
        val output = encoder.beginStructure(descriptor)
        // Read once per call and indexed with the same number as the element being written, for
        // example typeSerializers[4] for targetFoodProbeTemperatureF at index 4.
        val typeSerializers = OvenPropertiesList.typeSerializers
        // The guard writes the element when the format asks for defaults or the value is non-null.
        // For example, with calneTec null and a format that skips defaults, nothing is written for
        // index 0. With a format that encodes defaults, an explicit null is written.
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.calneTec != null) {
            // Element 0 goes through TwinCalneTecSerializer, and deserialize uses the same
            // serializer for index 0. This keeps the written and read forms symmetric.
            output.encodeNullableSerializableElement(descriptor, 0, TwinCalneTecSerializer, value.calneTec)
        }
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.connectivityState != null) {
            output.encodeNullableSerializableElement(descriptor, 1, StringSerializer, value.connectivityState)
        }
        if (output.shouldEncodeElementDefault(descriptor, 2) || value.networkInterface != null) {
            // networkInterface is written as a nested value by OvenNetworkInterfaceSerializer;
            // deserialize reads index 2 back as a NetworkInterface.
            output.encodeNullableSerializableElement(descriptor, 2, OvenNetworkInterfaceSerializer, value.networkInterface)
        }
        if (output.shouldEncodeElementDefault(descriptor, 3) || value.remoteControl != null) {
            output.encodeNullableSerializableElement(descriptor, 3, StringSerializer, value.remoteControl)
        }
        if (output.shouldEncodeElementDefault(descriptor, 4) || value.targetFoodProbeTemperatureF != null) {
            // The serializer at typeSerializers[4] must accept this field's value; deserialize
            // casts what it returns for index 4 to Int?.
            output.encodeNullableSerializableElement(descriptor, 4, typeSerializers[4], value.targetFoodProbeTemperatureF)
        }
        if (output.shouldEncodeElementDefault(descriptor, 5) || value.targetFoodProbeTemperatureC != null) {
            output.encodeNullableSerializableElement(descriptor, 5, typeSerializers[5], value.targetFoodProbeTemperatureC)
        }
        if (output.shouldEncodeElementDefault(descriptor, 6) || value.program != null) {
            output.encodeNullableSerializableElement(descriptor, 6, StringSerializer, value.program)
        }
        if (output.shouldEncodeElementDefault(descriptor, 7) || value.runningTime != null) {
            // runningTime uses the built-in IntSerializer directly, unlike the temperature fields,
            // which come from typeSerializers.
            output.encodeNullableSerializableElement(descriptor, 7, IntSerializer, value.runningTime)
        }
        if (output.shouldEncodeElementDefault(descriptor, 8) || value.doorState != null) {
            output.encodeNullableSerializableElement(descriptor, 8, StringSerializer, value.doorState)
        }
        if (output.shouldEncodeElementDefault(descriptor, 9) || value.preheatComplete != null) {
            output.encodeNullableSerializableElement(descriptor, 9, StringSerializer, value.preheatComplete)
        }
        if (output.shouldEncodeElementDefault(descriptor, 10) || value.applianceState != null) {
            output.encodeNullableSerializableElement(descriptor, 10, StringSerializer, value.applianceState)
        }
        if (output.shouldEncodeElementDefault(descriptor, 11) || value.messageQueueSync != null) {
            // The whole messageQueueSync object is handed to OvenMessageQueueEntitySerializer,
            // which opens its own nested structure inside this one.
            output.encodeNullableSerializableElement(descriptor, 11, OvenMessageQueueEntitySerializer, value.messageQueueSync)
        }
        if (output.shouldEncodeElementDefault(descriptor, 12) || value.startTime != null) {
            output.encodeNullableSerializableElement(descriptor, 12, typeSerializers[12], value.startTime)
        }
        if (output.shouldEncodeElementDefault(descriptor, 13) || value.alerts != null) {
            // alerts, index 13, is written by typeSerializers[13]; on the read side the result is
            // cast to List<*>?, so element types are not checked here.
            output.encodeNullableSerializableElement(descriptor, 13, typeSerializers[13], value.alerts)
        }
        if (output.shouldEncodeElementDefault(descriptor, 14) || value.targetTemperatureF != null) {
            output.encodeNullableSerializableElement(descriptor, 14, typeSerializers[14], value.targetTemperatureF)
        }
        if (output.shouldEncodeElementDefault(descriptor, 15) || value.targetTemperatureC != null) {
            output.encodeNullableSerializableElement(descriptor, 15, typeSerializers[15], value.targetTemperatureC)
        }
        if (output.shouldEncodeElementDefault(descriptor, 16) || value.dataModelVersion != null) {
            output.encodeNullableSerializableElement(descriptor, 16, StringSerializer, value.dataModelVersion)
        }
        if (output.shouldEncodeElementDefault(descriptor, 17) || value.foodProbeInsertionState != null) {
            output.encodeNullableSerializableElement(descriptor, 17, StringSerializer, value.foodProbeInsertionState)
        }
        if (output.shouldEncodeElementDefault(descriptor, 18) || value.timeToEnd != null) {
            output.encodeNullableSerializableElement(descriptor, 18, IntSerializer, value.timeToEnd)
        }
        if (output.shouldEncodeElementDefault(descriptor, 19) || value.targetDuration != null) {
            output.encodeNullableSerializableElement(descriptor, 19, IntSerializer, value.targetDuration)
        }
        if (output.shouldEncodeElementDefault(descriptor, 20) || value.appliancePnc != null) {
            output.encodeNullableSerializableElement(descriptor, 20, StringSerializer, value.appliancePnc)
        }
        if (output.shouldEncodeElementDefault(descriptor, 21) || value.applianceElc != null) {
            output.encodeNullableSerializableElement(descriptor, 21, StringSerializer, value.applianceElc)
        }
        if (output.shouldEncodeElementDefault(descriptor, 22) || value.serialNumber != null) {
            output.encodeNullableSerializableElement(descriptor, 22, StringSerializer, value.serialNumber)
        }
        if (output.shouldEncodeElementDefault(descriptor, 23) || value.waterTankEmpty != null) {
            output.encodeNullableSerializableElement(descriptor, 23, StringSerializer, value.waterTankEmpty)
        }
        if (output.shouldEncodeElementDefault(descriptor, 24) || value.waterTrayInsertionState != null) {
            output.encodeNullableSerializableElement(descriptor, 24, StringSerializer, value.waterTrayInsertionState)
        }
        if (output.shouldEncodeElementDefault(descriptor, 25) || value.displayTemperatureC != null) {
            // Indices 25 to 28, the display temperatures, all take their serializers from
            // typeSerializers at the matching index. deserialize casts each result to Int?.
            output.encodeNullableSerializableElement(descriptor, 25, typeSerializers[25], value.displayTemperatureC)
        }
        if (output.shouldEncodeElementDefault(descriptor, 26) || value.displayTemperatureF != null) {
            output.encodeNullableSerializableElement(descriptor, 26, typeSerializers[26], value.displayTemperatureF)
        }
        if (output.shouldEncodeElementDefault(descriptor, 27) || value.displayFoodProbeTemperatureC != null) {
            output.encodeNullableSerializableElement(descriptor, 27, typeSerializers[27], value.displayFoodProbeTemperatureC)
        }
        if (output.shouldEncodeElementDefault(descriptor, 28) || value.displayFoodProbeTemperatureF != null) {
            output.encodeNullableSerializableElement(descriptor, 28, typeSerializers[28], value.displayFoodProbeTemperatureF)
        }
        if (output.shouldEncodeElementDefault(descriptor, 29) || value.snapshotDone != null) {
            output.encodeNullableSerializableElement(descriptor, 29, StringSerializer, value.snapshotDone)
        }
        if (output.shouldEncodeElementDefault(descriptor, 30) || value.cavityLight != null) {
            // cavityLight is the only element written with BooleanSerializer; a null value is
            // dropped the same way as in the other elements.
            output.encodeNullableSerializableElement(descriptor, 30, BooleanSerializer, value.cavityLight)
        }
        // Index 31 is written like the others. Its split into a different bitmask only matters on
        // the decoding side.
        if (output.shouldEncodeElementDefault(descriptor, 31) || value.oTA3TargetVersion != null) {
            output.encodeNullableSerializableElement(descriptor, 31, StringSerializer, value.oTA3TargetVersion)
        }
        if (output.shouldEncodeElementDefault(descriptor, 32) || value.oTA3CurrentVersion != null) {
            output.encodeNullableSerializableElement(descriptor, 32, StringSerializer, value.oTA3CurrentVersion)
        }
        if (output.shouldEncodeElementDefault(descriptor, 33) || value.oTA3State != null) {
            output.encodeNullableSerializableElement(descriptor, 33, StringSerializer, value.oTA3State)
        }
        if (output.shouldEncodeElementDefault(descriptor, 34) || value.oTA3LastResult != null) {
            output.encodeNullableSerializableElement(descriptor, 34, StringSerializer, value.oTA3LastResult)
        }
        if (output.shouldEncodeElementDefault(descriptor, 35) || value.pizzaShieldState != null) {
            // Last element, index 35; any element added after it needs its own guarded block
            // before endStructure.
            output.encodeNullableSerializableElement(descriptor, 35, StringSerializer, value.pizzaShieldState)
        }
        // Closes the structure opened by beginStructure. Formats rely on this call to finish the
        // enclosing object, so it must come after the last element write.
        output.endStructure(descriptor)
    }

    /**
     * OvenPropertiesList takes no type arguments, so there are no serializers to supply for them.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY

    /**
     * Returns one serializer per element, at the same index as in the descriptor. The descriptor
     * was built with this object and can draw its element descriptors from this array, so
     * reordering entries would attach the wrong descriptor to an element. Every entry passes
     * through CheckoutScreens2.makeNullable, and indices 4, 5, 12 to 15 and 25 to 28 use the same
     * typeSerializers entries that serialize and deserialize use.
     */
    override fun childSerializers(): Array<KSerializer<*>> = OvenPropertiesList.typeSerializers.let { typeSerializers ->
        arrayOf(
            CheckoutScreens2.makeNullable(TwinCalneTecSerializer),
            CheckoutScreens2.makeNullable(StringSerializer),
            CheckoutScreens2.makeNullable(OvenNetworkInterfaceSerializer),
            CheckoutScreens2.makeNullable(StringSerializer),
            CheckoutScreens2.makeNullable(typeSerializers[4]),
            CheckoutScreens2.makeNullable(typeSerializers[5]),
            CheckoutScreens2.makeNullable(StringSerializer),
            CheckoutScreens2.makeNullable(IntSerializer),
            CheckoutScreens2.makeNullable(StringSerializer),
            CheckoutScreens2.makeNullable(StringSerializer),
            CheckoutScreens2.makeNullable(StringSerializer),
            CheckoutScreens2.makeNullable(OvenMessageQueueEntitySerializer),
            CheckoutScreens2.makeNullable(typeSerializers[12]),
            CheckoutScreens2.makeNullable(typeSerializers[13]),
            CheckoutScreens2.makeNullable(typeSerializers[14]),
            CheckoutScreens2.makeNullable(typeSerializers[15]),
            CheckoutScreens2.makeNullable(StringSerializer),
            CheckoutScreens2.makeNullable(StringSerializer),
            CheckoutScreens2.makeNullable(IntSerializer),
            CheckoutScreens2.makeNullable(IntSerializer),
            CheckoutScreens2.makeNullable(StringSerializer),
            CheckoutScreens2.makeNullable(StringSerializer),
            CheckoutScreens2.makeNullable(StringSerializer),
            CheckoutScreens2.makeNullable(StringSerializer),
            CheckoutScreens2.makeNullable(StringSerializer),
            CheckoutScreens2.makeNullable(typeSerializers[25]),
            CheckoutScreens2.makeNullable(typeSerializers[26]),
            CheckoutScreens2.makeNullable(typeSerializers[27]),
            CheckoutScreens2.makeNullable(typeSerializers[28]),
            CheckoutScreens2.makeNullable(StringSerializer),
            CheckoutScreens2.makeNullable(BooleanSerializer),
            CheckoutScreens2.makeNullable(StringSerializer),
            CheckoutScreens2.makeNullable(StringSerializer),
            CheckoutScreens2.makeNullable(StringSerializer),
            CheckoutScreens2.makeNullable(StringSerializer),
            CheckoutScreens2.makeNullable(StringSerializer)
        )
    }

    /**
     * Builds an OvenPropertiesList from whatever subset of the 36 elements the input holds, in any
     * order. Each element decoded sets its bit in seen0 or seen1. When the decoder reports the
     * end, both masks and all locals go to the constructor.
     */
    override fun deserialize(decoder: Decoder): OvenPropertiesList {
        // Opens the composite decoder. The loop reads elements from it until it reports the end,
        // and endStructure then closes it.
        val input = decoder.beginStructure(descriptor)
        // Same array and same indices as in serialize, so an element is read with the serializer
        // that wrote it.
        val typeSerializers = OvenPropertiesList.typeSerializers
        // Every local starts null and stays null if its element never appears. Each one is also
        // passed back as the previous value when its element is decoded.
        var calneTec: String? = null
        var connectivityState: String? = null
        // Holds index 2, decoded by OvenNetworkInterfaceSerializer and cast to NetworkInterface?.
        var networkInterface: NetworkInterface? = null
        var remoteControl: String? = null
        var targetFoodProbeTemperatureF: Int? = null
        var targetFoodProbeTemperatureC: Int? = null
        var program: String? = null
        var runningTime: Int? = null
        var doorState: String? = null
        var preheatComplete: String? = null
        var applianceState: String? = null
        var messageQueueSync: OvenMessageQueueEntity? = null
        var startTime: Int? = null
        // Declared as List<*>? because the value from typeSerializers[13] is only cast to a list
        // of unknown element type.
        var alerts: List<*>? = null
        var targetTemperatureF: Int? = null
        var targetTemperatureC: Int? = null
        var dataModelVersion: String? = null
        var foodProbeInsertionState: String? = null
        var timeToEnd: Int? = null
        var targetDuration: Int? = null
        var appliancePnc: String? = null
        var applianceElc: String? = null
        var serialNumber: String? = null
        var waterTankEmpty: String? = null
        var waterTrayInsertionState: String? = null
        var displayTemperatureC: Int? = null
        var displayTemperatureF: Int? = null
        var displayFoodProbeTemperatureC: Int? = null
        var displayFoodProbeTemperatureF: Int? = null
        var snapshotDone: String? = null
        var cavityLight: Boolean? = null
        var oTA3TargetVersion: String? = null
        var oTA3CurrentVersion: String? = null
        var oTA3State: String? = null
        var oTA3LastResult: String? = null
        var pizzaShieldState: String? = null
        // One bit per decoded element: elements 0..31 in seen0, 32..35 in seen1
        var seen0 = 0
        // Element 32 maps to bit 0 of seen1, and element 35 maps to bit 3. A value of 0 means none
        // of the last four elements were present.
        var seen1 = 0
        // Cleared only when the decoder reports the end, so the loop runs once per element in the
        // input plus one final call.
        var decoding = true
        while (decoding) {
            // decodeElementIndex returns the index of the next element present in the input, or -1
            // when the structure has no more elements.
            val index = input.decodeElementIndex(descriptor)
            // Each branch decodes one element by its index and records it in a bitmask. Any index
            // other than -1 or 0 to 35 reaches the else branch and throws UnknownFieldException
            // carrying that index.
            when (index) {
                -1 -> {
                    // Ends the loop without reading anything else. Elements never seen keep their
                    // null values and their cleared bits.
                    decoding = false
                }

                // Element 0 sets bit 0 of seen0, which is the value 1. If the same element appears
                // twice, the second decode replaces the local, and the bit, already set, does not
                // change.
                0 -> {
                    calneTec = input.decodeNullableSerializableElement(
                        descriptor,
                        0,
                        TwinCalneTecSerializer,
                        calneTec
                    ) as String?
                    seen0 = seen0 or 1
                }

                1 -> {
                    connectivityState = input.decodeNullableSerializableElement(
                        descriptor,
                        1,
                        StringSerializer,
                        connectivityState
                    ) as String?
                    seen0 = seen0 or 2
                }

                2 -> {
                    networkInterface = input.decodeNullableSerializableElement(
                        descriptor,
                        2,
                        OvenNetworkInterfaceSerializer,
                        networkInterface
                    ) as NetworkInterface?
                    seen0 = seen0 or 4
                }

                3 -> {
                    remoteControl = input.decodeNullableSerializableElement(
                        descriptor,
                        3,
                        StringSerializer,
                        remoteControl
                    ) as String?
                    seen0 = seen0 or 8
                }

                // Element 4 sets 16, that is 1 shl 4. The bit for element i below 32 is always 1
                // shl i.
                4 -> {
                    targetFoodProbeTemperatureF = input.decodeNullableSerializableElement(
                        descriptor,
                        4,
                        typeSerializers[4],
                        targetFoodProbeTemperatureF
                    ) as Int?
                    seen0 = seen0 or 16
                }

                // The written form changes here to hex: 0x20 is 1 shl 5, the bit for element 5.
                5 -> {
                    targetFoodProbeTemperatureC = input.decodeNullableSerializableElement(
                        descriptor,
                        5,
                        typeSerializers[5],
                        targetFoodProbeTemperatureC
                    ) as Int?
                    seen0 = seen0 or 0x20
                }

                6 -> {
                    program = input.decodeNullableSerializableElement(descriptor, 6, StringSerializer, program) as String?
                    seen0 = seen0 or 0x40
                }

                7 -> {
                    runningTime = input.decodeNullableSerializableElement(descriptor, 7, IntSerializer, runningTime) as Int?
                    seen0 = seen0 or 0x80
                }

                8 -> {
                    doorState = input.decodeNullableSerializableElement(descriptor, 8, StringSerializer, doorState) as String?
                    seen0 = seen0 or 0x100
                }

                9 -> {
                    preheatComplete = input.decodeNullableSerializableElement(
                        descriptor,
                        9,
                        StringSerializer,
                        preheatComplete
                    ) as String?
                    seen0 = seen0 or 0x200
                }

                10 -> {
                    applianceState = input.decodeNullableSerializableElement(
                        descriptor,
                        10,
                        StringSerializer,
                        applianceState
                    ) as String?
                    seen0 = seen0 or 0x400
                }

                11 -> {
                    messageQueueSync = input.decodeNullableSerializableElement(
                        descriptor,
                        11,
                        OvenMessageQueueEntitySerializer,
                        messageQueueSync
                    ) as OvenMessageQueueEntity?
                    seen0 = seen0 or 0x800
                }

                12 -> {
                    startTime = input.decodeNullableSerializableElement(
                        descriptor,
                        12,
                        typeSerializers[12],
                        startTime
                    ) as Int?
                    seen0 = seen0 or 0x1000
                }

                // Decoded with typeSerializers[13] and cast to List<*>?; the previous list is
                // passed in as the prior value.
                13 -> {
                    alerts = input.decodeNullableSerializableElement(descriptor, 13, typeSerializers[13], alerts) as List<*>?
                    seen0 = seen0 or 0x2000
                }

                14 -> {
                    targetTemperatureF = input.decodeNullableSerializableElement(
                        descriptor,
                        14,
                        typeSerializers[14],
                        targetTemperatureF
                    ) as Int?
                    seen0 = seen0 or 0x4000
                }

                15 -> {
                    targetTemperatureC = input.decodeNullableSerializableElement(
                        descriptor,
                        15,
                        typeSerializers[15],
                        targetTemperatureC
                    ) as Int?
                    seen0 = seen0 or 0x8000
                }

                16 -> {
                    dataModelVersion = input.decodeNullableSerializableElement(
                        descriptor,
                        16,
                        StringSerializer,
                        dataModelVersion
                    ) as String?
                    seen0 = seen0 or 0x10000
                }

                17 -> {
                    foodProbeInsertionState = input.decodeNullableSerializableElement(
                        descriptor,
                        17,
                        StringSerializer,
                        foodProbeInsertionState
                    ) as String?
                    seen0 = seen0 or 0x20000
                }

                18 -> {
                    timeToEnd = input.decodeNullableSerializableElement(descriptor, 18, IntSerializer, timeToEnd) as Int?
                    seen0 = seen0 or 0x40000
                }

                19 -> {
                    targetDuration = input.decodeNullableSerializableElement(descriptor, 19, IntSerializer, targetDuration) as Int?
                    seen0 = seen0 or 0x80000
                }

                20 -> {
                    appliancePnc = input.decodeNullableSerializableElement(
                        descriptor,
                        20,
                        StringSerializer,
                        appliancePnc
                    ) as String?
                    seen0 = seen0 or 0x100000
                }

                21 -> {
                    applianceElc = input.decodeNullableSerializableElement(
                        descriptor,
                        21,
                        StringSerializer,
                        applianceElc
                    ) as String?
                    seen0 = seen0 or 0x200000
                }

                22 -> {
                    serialNumber = input.decodeNullableSerializableElement(
                        descriptor,
                        22,
                        StringSerializer,
                        serialNumber
                    ) as String?
                    seen0 = seen0 or 0x400000
                }

                23 -> {
                    waterTankEmpty = input.decodeNullableSerializableElement(
                        descriptor,
                        23,
                        StringSerializer,
                        waterTankEmpty
                    ) as String?
                    seen0 = seen0 or 0x800000
                }

                24 -> {
                    waterTrayInsertionState = input.decodeNullableSerializableElement(
                        descriptor,
                        24,
                        StringSerializer,
                        waterTrayInsertionState
                    ) as String?
                    seen0 = seen0 or 0x1000000
                }

                25 -> {
                    displayTemperatureC = input.decodeNullableSerializableElement(
                        descriptor,
                        25,
                        typeSerializers[25],
                        displayTemperatureC
                    ) as Int?
                    seen0 = seen0 or 0x2000000
                }

                26 -> {
                    displayTemperatureF = input.decodeNullableSerializableElement(
                        descriptor,
                        26,
                        typeSerializers[26],
                        displayTemperatureF
                    ) as Int?
                    seen0 = seen0 or 0x4000000
                }

                27 -> {
                    displayFoodProbeTemperatureC = input.decodeNullableSerializableElement(
                        descriptor,
                        27,
                        typeSerializers[27],
                        displayFoodProbeTemperatureC
                    ) as Int?
                    seen0 = seen0 or 0x8000000
                }

                28 -> {
                    displayFoodProbeTemperatureF = input.decodeNullableSerializableElement(
                        descriptor,
                        28,
                        typeSerializers[28],
                        displayFoodProbeTemperatureF
                    ) as Int?
                    seen0 = seen0 or 0x10000000
                }

                29 -> {
                    snapshotDone = input.decodeNullableSerializableElement(
                        descriptor,
                        29,
                        StringSerializer,
                        snapshotDone
                    ) as String?
                    seen0 = seen0 or 0x20000000
                }

                30 -> {
                    // cavityLight sets 0x40000000, that is 1 shl 30, the highest bit below the
                    // sign bit.
                    cavityLight = input.decodeNullableSerializableElement(descriptor, 30, BooleanSerializer, cavityLight) as Boolean?
                    seen0 = seen0 or 0x40000000
                }

                // Element 31 sets Int.MIN_VALUE, which is 1 shl 31, the sign bit. With this
                // element present, seen0 is negative.
                31 -> {
                    oTA3TargetVersion = input.decodeNullableSerializableElement(
                        descriptor,
                        31,
                        StringSerializer,
                        oTA3TargetVersion
                    ) as String?
                    seen0 = seen0 or Int.MIN_VALUE
                }

                // From element 32 on, the bit index is the element index minus 32, so element 32
                // sets bit 0 of seen1.
                32 -> {
                    oTA3CurrentVersion = input.decodeNullableSerializableElement(
                        descriptor,
                        32,
                        StringSerializer,
                        oTA3CurrentVersion
                    ) as String?
                    seen1 = seen1 or 1
                }

                // Element 33 sets 2, that is 1 shl (33 - 32).
                33 -> {
                    oTA3State = input.decodeNullableSerializableElement(descriptor, 33, StringSerializer, oTA3State) as String?
                    seen1 = seen1 or 2
                }

                34 -> {
                    oTA3LastResult = input.decodeNullableSerializableElement(
                        descriptor,
                        34,
                        StringSerializer,
                        oTA3LastResult
                    ) as String?
                    seen1 = seen1 or 4
                }

                // Element 35 sets 8. With all four of the elements from 32 to 35 present, seen1 is
                // 0xF.
                35 -> {
                    pizzaShieldState = input.decodeNullableSerializableElement(
                        descriptor,
                        35,
                        StringSerializer,
                        pizzaShieldState
                    ) as String?
                    seen1 = seen1 or 8
                }

                else -> throw UnknownFieldException(index)
            }
        }
        // Called only after the decoder has returned -1. This closes the structure opened by
        // beginStructure before the object is built.
        input.endStructure(descriptor)
        // The two masks are passed as constructorId and constructorId1 together with every field.
        // For example, an input holding only program (6) and cavityLight (30) gives seen0 = 0x40
        // or 0x40000000 = 0x40000040 and seen1 = 0, and every other field is null.
        return OvenPropertiesList(
            constructorId = seen0,
            constructorId1 = seen1,
            calneTec = calneTec,
            connectivityState = connectivityState,
            networkInterface = networkInterface,
            remoteControl = remoteControl,
            targetFoodProbeTemperatureF = targetFoodProbeTemperatureF,
            targetFoodProbeTemperatureC = targetFoodProbeTemperatureC,
            program = program,
            runningTime = runningTime,
            doorState = doorState,
            preheatComplete = preheatComplete,
            applianceState = applianceState,
            messageQueueSync = messageQueueSync,
            startTime = startTime,
            alerts = alerts,
            targetTemperatureF = targetTemperatureF,
            targetTemperatureC = targetTemperatureC,
            dataModelVersion = dataModelVersion,
            foodProbeInsertionState = foodProbeInsertionState,
            timeToEnd = timeToEnd,
            targetDuration = targetDuration,
            appliancePnc = appliancePnc,
            applianceElc = applianceElc,
            serialNumber = serialNumber,
            waterTankEmpty = waterTankEmpty,
            waterTrayInsertionState = waterTrayInsertionState,
            displayTemperatureC = displayTemperatureC,
            displayTemperatureF = displayTemperatureF,
            displayFoodProbeTemperatureC = displayFoodProbeTemperatureC,
            displayFoodProbeTemperatureF = displayFoodProbeTemperatureF,
            snapshotDone = snapshotDone,
            cavityLight = cavityLight,
            oTA3TargetVersion = oTA3TargetVersion,
            oTA3CurrentVersion = oTA3CurrentVersion,
            oTA3State = oTA3State,
            oTA3LastResult = oTA3LastResult,
            pizzaShieldState = pizzaShieldState,
        )
    }
}
