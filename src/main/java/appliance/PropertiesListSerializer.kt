/*
 * Converts PropertiesList values to and from any kotlinx.serialization format as a structure of 27
 * named, optional elements. The descriptor fixes each element's name and index, and
 * childSerializers supplies a serializer per index in the same order. serialize and deserialize
 * walk those same indices, so all four must stay aligned, or a value would be written or read
 * under the wrong key or with the wrong serializer. Encoding skips null or false values unless the
 * format asks for defaults. Decoding records which indices it saw in a bit mask that is passed to
 * the PropertiesList constructor with the values.
 */
package appliance

import L7.TwinCalneTecSerializer
import appliance.propertiesListOf as PropertiesList
import app.alerts.AlertEntity as Alert
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Implements GeneratedSerializer, whose interface belongs to the library's internal API and so
 * needs this opt-in; childSerializers and typeParametersSerializers are required by it.
 */
@OptIn(InternalSerializationApi::class)
object PropertiesListSerializer : GeneratedSerializer<PropertiesList> {

    /**
     * Takes the serial name, this object as owning serializer and an element count of 27. That
     * count must equal the number of addElement calls below and the size of the childSerializers
     * array. Each element is registered with isOptional set to true, so an input that omits any
     * key still decodes.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.ixretra.oneapp.taste.hob.data.entity.HobEntity.PropertiesList", PropertiesListSerializer, 27).apply {
        // Registration order sets the index: calneTec is 0 and oTA3LastResult is 26, the numbers
        // used throughout serialize and deserialize.
        addElement("calneTec", true)
        addElement("connectivityState", true)
        addElement("networkInterface", true)
        addElement("applianceState", true)
        addElement("dataModelVersion", true)
        addElement("appliancePnc", true)
        addElement("applianceElc", true)
        addElement("serialNumber", true)
        addElement("remoteControl", true)
        addElement("alerts", true)
        // childLock and uiLockMode, at indices 10 and 11, are the only non-nullable elements and
        // are plain Booleans.
        addElement("childLock", true)
        addElement("uiLockMode", true)
        addElement("hobModule1", true)
        addElement("hobModule2", true)
        addElement("hobHood", true)
        addElement("keySoundTone", true)
        addElement("hobZone1", true)
        addElement("hobZone2", true)
        addElement("hobZone3", true)
        addElement("hobZone4", true)
        addElement("hobZone5", true)
        // The seven zone entries take indices 16 to 22 in the order listed, so a zone's index
        // comes from its position here, not from the number in its name.
        addElement("hobZone7", true)
        addElement("hobZone8", true)
        // The four oTA3 string elements close the list at indices 23 to 26.
        addElement("oTA3TargetVersion", true)
        addElement("oTA3CurrentVersion", true)
        addElement("oTA3State", true)
        addElement("oTA3LastResult", true)
    }

    /**
     * Returns one serializer per descriptor index, in descriptor order, so a format can inspect
     * element types without a value. Entry 9 is the alerts serializer taken from
     * PropertiesList.CHILD_SERIALIZERS, the same table deserialize reads.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        // These four locals are the nullable String serializers placed last in the array, for
        // indices 23 to 26.
        val stringOpt = String.serializer().nullable
        val stringOpt2 = String.serializer().nullable
        val stringOpt3 = String.serializer().nullable
        val stringOpt4 = String.serializer().nullable
        // Nullable wrappers let null be written and read for every element except indices 10 and
        // 11, which use the bare Boolean serializer.
        return arrayOf(
            TwinCalneTecSerializer.nullable,
            String.serializer().nullable,
            NetworkInterfaceSerializer.nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            (PropertiesList.CHILD_SERIALIZERS[9] as KSerializer<List<Alert>>).nullable,
            Boolean.serializer(),
            Boolean.serializer(),
            HobModuleEntitySerializer.nullable,
            HobModuleEntitySerializer.nullable,
            HobHoodEntitySerializer.nullable,
            String.serializer().nullable,
            HobZoneEntitySerializer.nullable,
            HobZoneEntitySerializer.nullable,
            HobZoneEntitySerializer.nullable,
            HobZoneEntitySerializer.nullable,
            HobZoneEntitySerializer.nullable,
            HobZoneEntitySerializer.nullable,
            HobZoneEntitySerializer.nullable,
            stringOpt,
            stringOpt2,
            stringOpt3,
            stringOpt4
        )
    }

    /**
     * There are no type parameters, so the array is empty.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return arrayOf()
    }

    /**
     * Writes the 27 elements in index order, each only when the format asks for defaults or the
     * value is non-null (or true, for the two Booleans). For example, with defaults off and only
     * connectionState set, the output holds just element 1.
     */
    override fun serialize(encoder: Encoder, value: PropertiesList) {
        // Every element write goes through this composite encoder, which must be closed by the
        // endStructure call at the end.
        val structure = encoder.beginStructure(this.descriptor)

        // Element 0 is written under the name calneTec, although the value comes from
        // capabilitiesHash.
        if (structure.shouldEncodeElementDefault(this.descriptor, 0) || value.capabilitiesHash != null) {
            structure.encodeNullableSerializableElement(this.descriptor, 0, TwinCalneTecSerializer, value.capabilitiesHash)
        }

        // The value comes from the field connectionState but is written under connectivityState,
        // the name registered at index 1.
        if (structure.shouldEncodeElementDefault(this.descriptor, 1) || value.connectionState != null) {
            structure.encodeNullableSerializableElement(this.descriptor, 1, String.serializer(), value.connectionState)
        }

        if (structure.shouldEncodeElementDefault(this.descriptor, 2) || value.networkInterface != null) {
            structure.encodeNullableSerializableElement(this.descriptor, 2, NetworkInterfaceSerializer, value.networkInterface)
        }

        if (structure.shouldEncodeElementDefault(this.descriptor, 3) || value.applianceState != null) {
            structure.encodeNullableSerializableElement(this.descriptor, 3, String.serializer(), value.applianceState)
        }

        if (structure.shouldEncodeElementDefault(this.descriptor, 4) || value.dataModelVersion != null) {
            structure.encodeNullableSerializableElement(this.descriptor, 4, String.serializer(), value.dataModelVersion)
        }

        if (structure.shouldEncodeElementDefault(this.descriptor, 5) || value.appliancePnc != null) {
            structure.encodeNullableSerializableElement(this.descriptor, 5, String.serializer(), value.appliancePnc)
        }

        if (structure.shouldEncodeElementDefault(this.descriptor, 6) || value.applianceElc != null) {
            structure.encodeNullableSerializableElement(this.descriptor, 6, String.serializer(), value.applianceElc)
        }

        if (structure.shouldEncodeElementDefault(this.descriptor, 7) || value.serialNumber != null) {
            structure.encodeNullableSerializableElement(this.descriptor, 7, String.serializer(), value.serialNumber)
        }

        if (structure.shouldEncodeElementDefault(this.descriptor, 8) || value.remoteControl != null) {
            structure.encodeNullableSerializableElement(this.descriptor, 8, String.serializer(), value.remoteControl)
        }

        // Uses the same CHILD_SERIALIZERS entry that childSerializers returns for index 9, so the
        // list is encoded and decoded with one serializer.
        if (structure.shouldEncodeElementDefault(this.descriptor, 9) || value.alerts != null) {
            structure.encodeNullableSerializableElement(this.descriptor, 9, PropertiesList.CHILD_SERIALIZERS[9] as KSerializer<List<Alert>>, value.alerts)
        }

        // For the Booleans the value itself is the non-default test. childLock is written when
        // true and, with defaults off, left out when false, which the decoder reads back as false.
        if (structure.shouldEncodeElementDefault(this.descriptor, 10) || value.childLock) {
            structure.encodeBooleanElement(this.descriptor, 10, value.childLock)
        }

        if (structure.shouldEncodeElementDefault(this.descriptor, 11) || value.uiLockMode) {
            structure.encodeBooleanElement(this.descriptor, 11, value.uiLockMode)
        }

        // Both module elements share HobModuleEntitySerializer, so only the index decides whether
        // a value lands in hobModule1 or hobModule2 on decode.
        if (structure.shouldEncodeElementDefault(this.descriptor, 12) || value.hobModule1 != null) {
            structure.encodeNullableSerializableElement(this.descriptor, 12, HobModuleEntitySerializer, value.hobModule1)
        }

        if (structure.shouldEncodeElementDefault(this.descriptor, 13) || value.hobModule2 != null) {
            structure.encodeNullableSerializableElement(this.descriptor, 13, HobModuleEntitySerializer, value.hobModule2)
        }

        if (structure.shouldEncodeElementDefault(this.descriptor, 14) || value.hobHood != null) {
            structure.encodeNullableSerializableElement(this.descriptor, 14, HobHoodEntitySerializer, value.hobHood)
        }

        if (structure.shouldEncodeElementDefault(this.descriptor, 15) || value.keySoundTone != null) {
            structure.encodeNullableSerializableElement(this.descriptor, 15, String.serializer(), value.keySoundTone)
        }

        // All seven zone elements share HobZoneEntitySerializer, so only the index ties a written
        // value to its zone field.
        if (structure.shouldEncodeElementDefault(this.descriptor, 16) || value.hobZone1 != null) {
            structure.encodeNullableSerializableElement(this.descriptor, 16, HobZoneEntitySerializer, value.hobZone1)
        }

        if (structure.shouldEncodeElementDefault(this.descriptor, 17) || value.hobZone2 != null) {
            structure.encodeNullableSerializableElement(this.descriptor, 17, HobZoneEntitySerializer, value.hobZone2)
        }

        if (structure.shouldEncodeElementDefault(this.descriptor, 18) || value.hobZone3 != null) {
            structure.encodeNullableSerializableElement(this.descriptor, 18, HobZoneEntitySerializer, value.hobZone3)
        }

        if (structure.shouldEncodeElementDefault(this.descriptor, 19) || value.hobZone4 != null) {
            structure.encodeNullableSerializableElement(this.descriptor, 19, HobZoneEntitySerializer, value.hobZone4)
        }

        if (structure.shouldEncodeElementDefault(this.descriptor, 20) || value.hobZone5 != null) {
            structure.encodeNullableSerializableElement(this.descriptor, 20, HobZoneEntitySerializer, value.hobZone5)
        }

        if (structure.shouldEncodeElementDefault(this.descriptor, 21) || value.hobZone7 != null) {
            structure.encodeNullableSerializableElement(this.descriptor, 21, HobZoneEntitySerializer, value.hobZone7)
        }

        if (structure.shouldEncodeElementDefault(this.descriptor, 22) || value.hobZone8 != null) {
            structure.encodeNullableSerializableElement(this.descriptor, 22, HobZoneEntitySerializer, value.hobZone8)
        }

        // The last four elements are plain nullable strings written under their oTA3 names.
        if (structure.shouldEncodeElementDefault(this.descriptor, 23) || value.oTA3TargetVersion != null) {
            structure.encodeNullableSerializableElement(this.descriptor, 23, String.serializer(), value.oTA3TargetVersion)
        }

        if (structure.shouldEncodeElementDefault(this.descriptor, 24) || value.oTA3CurrentVersion != null) {
            structure.encodeNullableSerializableElement(this.descriptor, 24, String.serializer(), value.oTA3CurrentVersion)
        }

        if (structure.shouldEncodeElementDefault(this.descriptor, 25) || value.oTA3State != null) {
            structure.encodeNullableSerializableElement(this.descriptor, 25, String.serializer(), value.oTA3State)
        }

        if (structure.shouldEncodeElementDefault(this.descriptor, 26) || value.oTA3LastResult != null) {
            structure.encodeNullableSerializableElement(this.descriptor, 26, String.serializer(), value.oTA3LastResult)
        }
        // Closes the structure opened above; in JSON, for example, this ends the object.
        structure.endStructure(this.descriptor)
    }

    /**
     * Reads elements in whatever order the decoder returns them until it signals the end. Each
     * value goes into a local, and bit 1 shl index is set in bitMask. The locals are typed Any?
     * and cast to their field types only when the PropertiesList is built.
     */
    override fun deserialize(decoder: Decoder): PropertiesList {
        // Presence mask: bit i is set when element i was read. If the input holds only
        // connectivityState and childLock, the mask ends as 0x2 or 0x400 = 0x402.
        var bitMask = 0
        val structure = decoder.beginStructure(this.descriptor)
        // The same table childSerializers reads; only entry 9, the alerts list serializer, is
        // taken from it here.
        val serializers = PropertiesList.CHILD_SERIALIZERS

        // Every nullable element starts as null, so an element missing from the input reaches the
        // constructor as null with its bit clear.
        var calneTec: Any? = null
        var connectivityState: Any? = null
        var networkInterface: Any? = null
        var applianceState: Any? = null
        var dataModelVersion: Any? = null
        var appliancePnc: Any? = null
        var applianceElc: Any? = null
        var serialNumber: Any? = null
        var remoteControl: Any? = null
        var alerts: Any? = null
        var hobModule1: Any? = null
        var hobModule2: Any? = null
        var hobHood: Any? = null
        var keySoundTone: Any? = null
        var hobZone1: Any? = null
        var hobZone2: Any? = null
        var hobZone3: Any? = null
        var hobZone4: Any? = null
        var hobZone5: Any? = null
        var hobZone7: Any? = null
        var hobZone8: Any? = null
        var ota3TargetVersion: Any? = null
        var ota3CurrentVersion: Any? = null
        var ota3State: Any? = null
        var ota3LastResult: Any? = null
        // The two Booleans start false, the value the encoder leaves out when defaults are not
        // written.
        var childLock = false
        var uiLockMode = false
        // Stays true until the decoder reports that the structure has no more elements.
        var keepDecoding = true

        while (keepDecoding) {
            // Returns the next element's index as defined by the descriptor, or -1
            // (CompositeDecoder.DECODE_DONE) when the structure has no more elements.
            val index = structure.decodeElementIndex(this.descriptor)

            when (index) {
                -1 -> {
                    keepDecoding = false
                }
                0 -> {
                    // The current value is handed in as the previous value, so if a key repeats,
                    // the call receives the earlier result and the local takes whatever it
                    // returns.
                    calneTec = structure.decodeNullableSerializableElement(this.descriptor, 0, TwinCalneTecSerializer, calneTec) as Any?
                    bitMask = bitMask or 0x1
                }
                1 -> {
                    connectivityState = structure.decodeNullableSerializableElement(this.descriptor, 1, String.serializer(), connectivityState) as Any?
                    bitMask = bitMask or 0x2
                }
                2 -> {
                    networkInterface = structure.decodeNullableSerializableElement(this.descriptor, 2, NetworkInterfaceSerializer, networkInterface) as Any?
                    bitMask = bitMask or 0x4
                }
                3 -> {
                    applianceState = structure.decodeNullableSerializableElement(this.descriptor, 3, String.serializer(), applianceState) as Any?
                    bitMask = bitMask or 0x8
                }
                4 -> {
                    dataModelVersion = structure.decodeNullableSerializableElement(this.descriptor, 4, String.serializer(), dataModelVersion) as Any?
                    bitMask = bitMask or 0x10
                }
                5 -> {
                    appliancePnc = structure.decodeNullableSerializableElement(this.descriptor, 5, String.serializer(), appliancePnc) as Any?
                    bitMask = bitMask or 0x20
                }
                6 -> {
                    applianceElc = structure.decodeNullableSerializableElement(this.descriptor, 6, String.serializer(), applianceElc) as Any?
                    bitMask = bitMask or 0x40
                }
                7 -> {
                    serialNumber = structure.decodeNullableSerializableElement(this.descriptor, 7, String.serializer(), serialNumber) as Any?
                    bitMask = bitMask or 0x80
                }
                8 -> {
                    remoteControl = structure.decodeNullableSerializableElement(this.descriptor, 8, String.serializer(), remoteControl) as Any?
                    bitMask = bitMask or 0x100
                }
                9 -> {
                    // Decodes with serializers[9], the same list serializer that serialize uses
                    // for this index.
                    alerts = structure.decodeNullableSerializableElement(this.descriptor, 9, serializers[9] as KSerializer<List<Alert>>, alerts) as Any?
                    bitMask = bitMask or 0x200
                }
                10 -> {
                    // Booleans are read with decodeBooleanElement and take no previous value, so a
                    // repeated key simply overwrites.
                    childLock = structure.decodeBooleanElement(this.descriptor, 10)
                    bitMask = bitMask or 0x400
                }
                11 -> {
                    uiLockMode = structure.decodeBooleanElement(this.descriptor, 11)
                    bitMask = bitMask or 0x800
                }
                12 -> {
                    hobModule1 = structure.decodeNullableSerializableElement(this.descriptor, 12, HobModuleEntitySerializer, hobModule1) as Any?
                    bitMask = bitMask or 0x1000
                }
                13 -> {
                    hobModule2 = structure.decodeNullableSerializableElement(this.descriptor, 13, HobModuleEntitySerializer, hobModule2) as Any?
                    bitMask = bitMask or 0x2000
                }
                14 -> {
                    hobHood = structure.decodeNullableSerializableElement(this.descriptor, 14, HobHoodEntitySerializer, hobHood) as Any?
                    bitMask = bitMask or 0x4000
                }
                15 -> {
                    keySoundTone = structure.decodeNullableSerializableElement(this.descriptor, 15, String.serializer(), keySoundTone) as Any?
                    bitMask = bitMask or 0x8000
                }
                16 -> {
                    // The bit for index 16 is 0x10000, that is 1 shl 16, and each later index
                    // doubles it.
                    hobZone1 = structure.decodeNullableSerializableElement(this.descriptor, 16, HobZoneEntitySerializer, hobZone1) as Any?
                    bitMask = bitMask or 0x10000
                }
                17 -> {
                    hobZone2 = structure.decodeNullableSerializableElement(this.descriptor, 17, HobZoneEntitySerializer, hobZone2) as Any?
                    bitMask = bitMask or 0x20000
                }
                18 -> {
                    hobZone3 = structure.decodeNullableSerializableElement(this.descriptor, 18, HobZoneEntitySerializer, hobZone3) as Any?
                    bitMask = bitMask or 0x40000
                }
                19 -> {
                    hobZone4 = structure.decodeNullableSerializableElement(this.descriptor, 19, HobZoneEntitySerializer, hobZone4) as Any?
                    bitMask = bitMask or 0x80000
                }
                20 -> {
                    hobZone5 = structure.decodeNullableSerializableElement(this.descriptor, 20, HobZoneEntitySerializer, hobZone5) as Any?
                    bitMask = bitMask or 0x100000
                }
                21 -> {
                    hobZone7 = structure.decodeNullableSerializableElement(this.descriptor, 21, HobZoneEntitySerializer, hobZone7) as Any?
                    bitMask = bitMask or 0x200000
                }
                22 -> {
                    hobZone8 = structure.decodeNullableSerializableElement(this.descriptor, 22, HobZoneEntitySerializer, hobZone8) as Any?
                    bitMask = bitMask or 0x400000
                }
                23 -> {
                    ota3TargetVersion = structure.decodeNullableSerializableElement(this.descriptor, 23, String.serializer(), ota3TargetVersion) as Any?
                    bitMask = bitMask or 0x800000
                }
                24 -> {
                    ota3CurrentVersion = structure.decodeNullableSerializableElement(this.descriptor, 24, String.serializer(), ota3CurrentVersion) as Any?
                    bitMask = bitMask or 0x1000000
                }
                25 -> {
                    ota3State = structure.decodeNullableSerializableElement(this.descriptor, 25, String.serializer(), ota3State) as Any?
                    bitMask = bitMask or 0x2000000
                }
                26 -> {
                    // Index 26 sets the highest bit used, 0x4000000, so an input carrying all 27
                    // elements leaves bitMask at 0x7FFFFFF.
                    ota3LastResult = structure.decodeNullableSerializableElement(this.descriptor, 26, String.serializer(), ota3LastResult) as Any?
                    bitMask = bitMask or 0x4000000
                }
                else -> throw UnknownFieldException(index)
            }
        }

        // Pairs with the beginStructure above and is reached only after the loop has seen -1.
        structure.endStructure(this.descriptor)

        // Passes the mask first, then the decoded values in descriptor order, each cast to its
        // field type, and a trailing null as the last argument. Because the mask goes along with
        // the values, an absent element and one explicitly decoded as null differ by their bit.
        return PropertiesList(
            bitMask,
            calneTec as String?,
            connectivityState as String?,
            networkInterface as NetworkInterface?,
            applianceState as String?,
            dataModelVersion as String?,
            appliancePnc as String?,
            applianceElc as String?,
            serialNumber as String?,
            remoteControl as String?,
            alerts as List<Alert>?,
            childLock,
            uiLockMode,
            hobModule1 as HobModuleEntity?,
            hobModule2 as HobModuleEntity?,
            hobHood as HobHoodEntity?,
            keySoundTone as String?,
            hobZone1 as HobZoneEntity?,
            hobZone2 as HobZoneEntity?,
            hobZone3 as HobZoneEntity?,
            hobZone4 as HobZoneEntity?,
            hobZone5 as HobZoneEntity?,
            hobZone7 as HobZoneEntity?,
            hobZone8 as HobZoneEntity?,
            ota3TargetVersion as String?,
            ota3CurrentVersion as String?,
            ota3State as String?,
            ota3LastResult as String?, null
        )
    }
}
