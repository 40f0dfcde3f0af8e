/*
 * Writes and reads a DataLM as a nine-element structure whose indexes run from command at 0 to
 * washingSettings at 8. The element order is shared by four places: the descriptor's addElement
 * calls, childSerializers, the nine encode blocks and the nine decode branches. Changing a field
 * means updating all four at the same index. List and map elements take their serializers from
 * DataLM.childSerializers through casts. String and Int elements use built-in serializers
 * directly. Every element is optional, so any key may be missing and its field then stays null.
 */
package care.velribex.dto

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

@OptIn(InternalSerializationApi::class)
object DataLMSerializer : GeneratedSerializer<DataLM> {
    /**
     * The element names here become the keys. Because each addElement passes true, a missing key
     * is not an error.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        serialName = "com.ixretra.oneapp.care.appliance.velriBex.data.remote.dto.DataLM",
        generatedSerializer = this,
        elementsCount = 9,
    ).apply {
        addElement("command", true)
        addElement("defaultSettings", true)
        addElement("module", true)
        addElement("numberOfSentSuggestion", true)
        addElement("occurrences", true)
        addElement("recommendedSettings", true)
        addElement("supportedPrograms", true)
        addElement("totalCycles", true)
        addElement("washingSettings", true)
    }

    // Children serializers
    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    /**
     * Entry i describes element i for the descriptor, so this array's order must match the
     * addElement calls. List and map entries are cast from DataLM.childSerializers and wrapped as
     * nullable.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        (DataLM.childSerializers[0] as KSerializer<List<Command?>>).nullable,
        (DataLM.childSerializers[1] as KSerializer<Map<String, String>>).nullable,
        String.serializer().nullable,
        Int.serializer().nullable,
        Int.serializer().nullable,
        (DataLM.childSerializers[5] as KSerializer<Map<String, String>>).nullable,
        (DataLM.childSerializers[6] as KSerializer<List<String>>).nullable,
        Int.serializer().nullable,
        (DataLM.childSerializers[8] as KSerializer<Map<String, String>>).nullable,
    )

    /**
     * Fields are written in index order, and each one is guarded separately, so any mix of present
     * and absent fields is allowed.
     */
    override fun serialize(encoder: Encoder, value: DataLM) {
        val serialDesc = descriptor
        val output = encoder.beginStructure(serialDesc)
        // Each of the nine blocks writes its field only when the format encodes defaults or the
        // field is non-null. For example, DataLM(module = "m", totalCycles = 3) with defaults off
        // emits only indexes 2 and 7, in that order.
        if (output.shouldEncodeElementDefault(
                serialDesc,
                0
            ) || value.command != null
        ) output.encodeNullableSerializableElement(
            serialDesc,
            0,
            DataLM.childSerializers[0] as KSerializer<List<Command?>>,
            value.command
        )
        if (output.shouldEncodeElementDefault(
                serialDesc,
                1
            ) || value.defaultSettings != null
        ) output.encodeNullableSerializableElement(
            serialDesc,
            1,
            DataLM.childSerializers[1] as KSerializer<Map<String, String>>,
            value.defaultSettings
        )
        if (output.shouldEncodeElementDefault(
                serialDesc,
                2
            ) || value.module != null
        ) output.encodeNullableSerializableElement(
            serialDesc,
            2,
            String.serializer(),
            value.module
        )
        // Int fields take Int.serializer() directly because their childSerializers slot is null.
        if (output.shouldEncodeElementDefault(
                serialDesc,
                3
            ) || value.numberOfSentSuggestion != null
        ) output.encodeNullableSerializableElement(
            serialDesc,
            3,
            Int.serializer(),
            value.numberOfSentSuggestion
        )
        if (output.shouldEncodeElementDefault(
                serialDesc,
                4
            ) || value.occurrences != null
        ) output.encodeNullableSerializableElement(
            serialDesc,
            4,
            Int.serializer(),
            value.occurrences
        )
        if (output.shouldEncodeElementDefault(
                serialDesc,
                5
            ) || value.recommendedSettings != null
        ) output.encodeNullableSerializableElement(
            serialDesc,
            5,
            DataLM.childSerializers[5] as KSerializer<Map<String, String>>,
            value.recommendedSettings
        )
        // supportedPrograms uses the list serializer at childSerializers[6], whose elements are
        // non-null strings.
        if (output.shouldEncodeElementDefault(
                serialDesc,
                6
            ) || value.supportedPrograms != null
        ) output.encodeNullableSerializableElement(
            serialDesc,
            6,
            DataLM.childSerializers[6] as KSerializer<List<String>>,
            value.supportedPrograms
        )
        if (output.shouldEncodeElementDefault(
                serialDesc,
                7
            ) || value.totalCycles != null
        ) output.encodeNullableSerializableElement(
            serialDesc,
            7,
            Int.serializer(),
            value.totalCycles
        )
        if (output.shouldEncodeElementDefault(
                serialDesc,
                8
            ) || value.washingSettings != null
        ) output.encodeNullableSerializableElement(
            serialDesc,
            8,
            DataLM.childSerializers[8] as KSerializer<Map<String, String>>,
            value.washingSettings
        )
        // Closing the structure must come after the last element write, so that the encoder
        // finishes the object.
        output.endStructure(serialDesc)
    }

    /**
     * Collects fields into locals as keys arrive and builds the DataLM only after endStructure, so
     * absent keys simply stay null.
     */
    override fun deserialize(decoder: Decoder): DataLM {
        val serialDesc = descriptor
        // Composite consumer begins
        val composite = decoder.beginStructure(serialDesc)
        var bitMask0: Int = 0
        var local0: List<Command?>? = null
        var local1: Map<String, String>? = null
        var local2: String? = null
        var local3: Int? = null
        var local4: Int? = null
        var local5: Map<String, String>? = null
        var local6: List<String>? = null
        var local7: Int? = null
        var local8: Map<String, String>? = null

        // The loop runs until decodeElementIndex returns -1. An index outside 0..8 raises
        // UnknownFieldException.
        loop@ while (true) {
            when (val index = composite.decodeElementIndex(serialDesc)) {
                -1 -> break@loop
                0 -> {
                    // Each element of the command list goes through CommandSerializer.nullable, so
                    // a list like [null, {"property":"p"}] yields a null entry followed by a
                    // Command.
                    local0 = composite.decodeNullableSerializableElement(
                        descriptor = serialDesc,
                        index = 0,
                        deserializer = DataLM.childSerializers[0] as KSerializer<List<Command?>>,
                        previousValue = local0
                    )
                    bitMask0 = bitMask0 or 1
                }

                0x00000001 -> {
                    // The cast is needed because DataLM.childSerializers is typed as
                    // KSerializer<*>?, and slot 1 holds the map serializer for defaultSettings.
                    local1 = composite.decodeNullableSerializableElement(
                        descriptor = serialDesc,
                        index = 1,
                        deserializer = DataLM.childSerializers[1] as KSerializer<Map<String, String>>,
                        previousValue = local1
                    )
                    bitMask0 = bitMask0 or 2
                }

                0x00000002 -> {
                    // A present key with a null value is accepted and stored as null, because the
                    // element is decoded as nullable.
                    local2 = composite.decodeNullableSerializableElement(
                        descriptor = serialDesc,
                        index = 2,
                        deserializer = String.serializer(),
                        previousValue = local2
                    )
                    bitMask0 = bitMask0 or 4
                }

                0x00000003 -> {
                    // numberOfSentSuggestion has a null childSerializers slot, so the built-in Int
                    // serializer is used here.
                    local3 = composite.decodeNullableSerializableElement(
                        descriptor = serialDesc,
                        index = 3,
                        deserializer = Int.serializer(),
                        previousValue = local3
                    )
                    bitMask0 = bitMask0 or 8
                }

                0x00000004 -> {
                    local4 = composite.decodeNullableSerializableElement(
                        descriptor = serialDesc,
                        index = 4,
                        deserializer = Int.serializer(),
                        previousValue = local4
                    )
                    bitMask0 = bitMask0 or 16
                }

                0x00000005 -> {
                    local5 = composite.decodeNullableSerializableElement(
                        descriptor = serialDesc,
                        index = 5,
                        deserializer = DataLM.childSerializers[5] as KSerializer<Map<String, String>>,
                        previousValue = local5
                    )
                    bitMask0 = bitMask0 or 32
                }

                0x00000006 -> {
                    // supportedPrograms decodes with the list serializer from slot 6, so each
                    // entry must be a non-null string.
                    local6 = composite.decodeNullableSerializableElement(
                        descriptor = serialDesc,
                        index = 6,
                        deserializer = DataLM.childSerializers[6] as KSerializer<List<String>>,
                        previousValue = local6
                    )
                    bitMask0 = bitMask0 or 64
                }

                0x00000007 -> {
                    local7 = composite.decodeNullableSerializableElement(
                        descriptor = serialDesc,
                        index = 7,
                        deserializer = Int.serializer(),
                        previousValue = local7
                    )
                    bitMask0 = bitMask0 or 128
                }

                0x00000008 -> {
                    // washingSettings is the last index, 8, and it shares the same map serializer
                    // construction as slots 1 and 5.
                    local8 = composite.decodeNullableSerializableElement(
                        descriptor = serialDesc,
                        index = 8,
                        deserializer = DataLM.childSerializers[8] as KSerializer<Map<String, String>>,
                        previousValue = local8
                    )
                    bitMask0 = bitMask0 or 256
                }

                else -> throw UnknownFieldException(index)
            }
        }
        // endStructure runs after the loop and before construction, so this object is fully
        // consumed before the DataLM is built.
        composite.endStructure(serialDesc)
        // Any key never seen leaves its local at null, which equals the constructor default for
        // every field.
        return DataLM(
            command = local0,
            defaultSettings = local1,
            module = local2,
            numberOfSentSuggestion = local3,
            occurrences = local4,
            recommendedSettings = local5,
            supportedPrograms = local6,
            totalCycles = local7,
            washingSettings = local8
        )
    }
}
