// PluginGeneratedSerialDescriptor is internal to kotlinx.serialization
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package feed.entity2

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
 * Reads and writes FeedLayoutDataEntity by hand against a fixed 23-element descriptor. The element
 * index ties together five places: the descriptor, childSerializers(), the when branches in
 * deserialize, the write order in serialize and the argument order of the FeedLayoutDataEntity
 * constructor. Adding, removing or reordering a field means changing all five in step.
 */
@OptIn(InternalSerializationApi::class)
internal object FeedLayoutDataEntitySerializer : GeneratedSerializer<FeedLayoutDataEntity> {
    /**
     * Set once in init, where its elements are registered. Both beginStructure calls and every
     * element call receive it, so each index passed to the decoder or encoder refers to this
     * element list.
     */
    override val descriptor: SerialDescriptor

    init {
        // elementsCount has to match the number of addElement calls below, which is 23, so that
        // index 22 is the last valid element.
        val serialDescriptor = PluginGeneratedSerialDescriptor(
            serialName = "com.ixretra.oneapp.common.feedv2.repo.entity.FeedLayoutDataEntity",
            generatedSerializer = this,
            elementsCount = 23
        )
        // Registration order fixes the index of each serial name, from StringKey at 0 and
        // DataMapping at 1 through to ShapeIconMirror at 22. Every element is marked non-optional.
        serialDescriptor.addElement("StringKey", isOptional = false)
        serialDescriptor.addElement("DataMapping", isOptional = false)
        serialDescriptor.addElement("Url", isOptional = false)
        serialDescriptor.addElement("IconType", isOptional = false)
        serialDescriptor.addElement("IconImageUrl", isOptional = false)
        serialDescriptor.addElement("IconNumber", isOptional = false)
        serialDescriptor.addElement("Action", isOptional = false)
        serialDescriptor.addElement("WebShopUrlName", isOptional = false)
        serialDescriptor.addElement("ExternalUrl", isOptional = false)
        serialDescriptor.addElement("UserInstructionType", isOptional = false)
        serialDescriptor.addElement("FaqType", isOptional = false)
        serialDescriptor.addElement("VariableToReset", isOptional = false)
        serialDescriptor.addElement("PageToNavigateTo", isOptional = false)
        // Text, Icon and ListAction (indices 13 to 15) are stored in the properties listItemText,
        // listItemIcon and listItemAction, so here the serial name and the Kotlin name differ.
        serialDescriptor.addElement("Text", isOptional = false)
        serialDescriptor.addElement("Icon", isOptional = false)
        serialDescriptor.addElement("ListAction", isOptional = false)
        // Datapoints is index 16. It is the second element whose serializer comes from
        // FeedLayoutDataEntity.childSerializers instead of being named in this file.
        serialDescriptor.addElement("Datapoints", isOptional = false)
        // GraphTitle, FromDate and ToDate (indices 17 to 19) are stored in graphTitle,
        // graphFromDate and graphToDate.
        serialDescriptor.addElement("GraphTitle", isOptional = false)
        serialDescriptor.addElement("FromDate", isOptional = false)
        serialDescriptor.addElement("ToDate", isOptional = false)
        serialDescriptor.addElement("AltText", isOptional = false)
        serialDescriptor.addElement("ShapeIconToken", isOptional = false)
        serialDescriptor.addElement("ShapeIconMirror", isOptional = false)
        descriptor = serialDescriptor
    }

    /**
     * Returns one serializer per element in descriptor order, each wrapped in nullable because
     * every property of the entity may be null. Slots 1 and 16 come from the entity's companion
     * array. The other slots use the built-in String, Int and Boolean serializers or
     * FeedPayloadEntitySerializer.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        // The companion array is cast to KSerializer<Any> so its entries can be passed where a
        // concrete element serializer is expected; decoded values are cast back to List<*>? where
        // they are used.
        @Suppress("UNCHECKED_CAST")
        val childSerializers = FeedLayoutDataEntity.childSerializers as Array<KSerializer<Any>>
        return arrayOf(
            String.serializer().nullable,
            childSerializers[1].nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            Int.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            FeedPayloadEntitySerializer.nullable,
            FeedPayloadEntitySerializer.nullable,
            FeedPayloadEntitySerializer.nullable,
            childSerializers[16].nullable,
            FeedPayloadEntitySerializer.nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            Boolean.serializer().nullable
        )
    }

    /**
     * Reads keys in whatever order the decoder yields them, stores each value in its local and
     * sets bit (1 shl index) in seen. It then builds the entity from all 23 locals plus that mask.
     * Example: input holding only Url and IconNumber yields index 2 and then 5, so seen = 4 or 32
     * = 36 and the other 21 properties stay null.
     */
    override fun deserialize(decoder: Decoder): FeedLayoutDataEntity {
        // The composite decoder returned here is the one used for every element call and for
        // endStructure below.
        val beginStructure = decoder.beginStructure(descriptor)
        @Suppress("UNCHECKED_CAST")
        val childSerializers = FeedLayoutDataEntity.childSerializers as Array<KSerializer<Any>>
        // Cleared only when the decoder reports that no elements remain.
        var reading = true
        // bit mask of the elements read so far
        var seen = 0
        // Every local starts as null, so an element that never appears in the input reaches the
        // constructor as null and its bit in seen stays 0.
        var stringKey: String? = null
        var dataMapping: List<*>? = null
        var url: String? = null
        var iconType: String? = null
        var iconImageUrl: String? = null
        var iconNumber: Int? = null
        var action: String? = null
        var webShopUrlName: String? = null
        var externalUrl: String? = null
        var userInstructionType: String? = null
        var faqType: String? = null
        var variableToReset: String? = null
        var pageToNavigateTo: String? = null
        var listItemText: FeedPayloadEntity? = null
        var listItemIcon: FeedPayloadEntity? = null
        var listItemAction: FeedPayloadEntity? = null
        var dataPoints: List<*>? = null
        var graphTitle: FeedPayloadEntity? = null
        var graphFromDate: String? = null
        var graphToDate: String? = null
        var altText: String? = null
        var shapeIconToken: String? = null
        var shapeIconMirror: Boolean? = null
        // Each pass asks the decoder for the next index, so keys may arrive in any order. Any
        // index other than -1 and 0 to 22 ends decoding with UnknownFieldException.
        while (reading) {
            // The index is a position in the descriptor's element list; for example, the key
            // FaqType comes back as 10.
            val decodeElementIndex = beginStructure.decodeElementIndex(descriptor)
            when (decodeElementIndex) {
                -1 -> reading = false
                0 -> {
                    // The current value is passed as previousValue, so if StringKey appears twice
                    // the decoder can take the earlier value into account; whatever it returns
                    // replaces the local.
                    stringKey = beginStructure.decodeNullableSerializableElement(
                        descriptor,
                        0,
                        String.serializer(),
                        stringKey
                    )
                    // Index 0 sets bit 1; each branch below sets 1 shl its index, so index 10 sets
                    // 1024.
                    seen = seen or 1
                }
                1 -> {
                    // Index 1 is decoded with the companion's serializer, which is typed Any after
                    // the cast, so the result is cast back to List<*>?; a serializer that produced
                    // something other than a list would fail this cast.
                    dataMapping = beginStructure.decodeNullableSerializableElement(
                        descriptor,
                        1,
                        childSerializers[1],
                        dataMapping
                    ) as List<*>?
                    seen = seen or 2
                }
                2 -> {
                    url = beginStructure.decodeNullableSerializableElement(
                        descriptor,
                        2,
                        String.serializer(),
                        url
                    )
                    seen = seen or 4
                }
                3 -> {
                    iconType = beginStructure.decodeNullableSerializableElement(
                        descriptor,
                        3,
                        String.serializer(),
                        iconType
                    )
                    seen = seen or 8
                }
                4 -> {
                    iconImageUrl = beginStructure.decodeNullableSerializableElement(
                        descriptor,
                        4,
                        String.serializer(),
                        iconImageUrl
                    )
                    seen = seen or 16
                }
                5 -> {
                    iconNumber = beginStructure.decodeNullableSerializableElement(
                        descriptor,
                        5,
                        Int.serializer(),
                        iconNumber
                    )
                    seen = seen or 32
                }
                6 -> {
                    action = beginStructure.decodeNullableSerializableElement(
                        descriptor,
                        6,
                        String.serializer(),
                        action
                    )
                    seen = seen or 64
                }
                7 -> {
                    webShopUrlName = beginStructure.decodeNullableSerializableElement(
                        descriptor,
                        7,
                        String.serializer(),
                        webShopUrlName
                    )
                    seen = seen or 128
                }
                8 -> {
                    externalUrl = beginStructure.decodeNullableSerializableElement(
                        descriptor,
                        8,
                        String.serializer(),
                        externalUrl
                    )
                    seen = seen or 256
                }
                9 -> {
                    userInstructionType = beginStructure.decodeNullableSerializableElement(
                        descriptor,
                        9,
                        String.serializer(),
                        userInstructionType
                    )
                    seen = seen or 512
                }
                10 -> {
                    faqType = beginStructure.decodeNullableSerializableElement(
                        descriptor,
                        10,
                        String.serializer(),
                        faqType
                    )
                    seen = seen or 1024
                }
                11 -> {
                    variableToReset = beginStructure.decodeNullableSerializableElement(
                        descriptor,
                        11,
                        String.serializer(),
                        variableToReset
                    )
                    seen = seen or 2048
                }
                12 -> {
                    pageToNavigateTo = beginStructure.decodeNullableSerializableElement(
                        descriptor,
                        12,
                        String.serializer(),
                        pageToNavigateTo
                    )
                    seen = seen or 4096
                }
                // Serial name Text. It is decoded with FeedPayloadEntitySerializer, as are Icon,
                // ListAction and GraphTitle.
                13 -> {
                    listItemText = beginStructure.decodeNullableSerializableElement(
                        descriptor,
                        13,
                        FeedPayloadEntitySerializer,
                        listItemText
                    )
                    seen = seen or 8192
                }
                14 -> {
                    listItemIcon = beginStructure.decodeNullableSerializableElement(
                        descriptor,
                        14,
                        FeedPayloadEntitySerializer,
                        listItemIcon
                    )
                    seen = seen or 16384
                }
                15 -> {
                    listItemAction = beginStructure.decodeNullableSerializableElement(
                        descriptor,
                        15,
                        FeedPayloadEntitySerializer,
                        listItemAction
                    )
                    seen = seen or 32768
                }
                // Datapoints uses the companion serializer at slot 16, the same one
                // childSerializers() wraps, and is cast back to List<*>? like DataMapping.
                16 -> {
                    dataPoints = beginStructure.decodeNullableSerializableElement(
                        descriptor,
                        16,
                        childSerializers[16],
                        dataPoints
                    ) as List<*>?
                    seen = seen or 65536
                }
                17 -> {
                    graphTitle =
                        beginStructure.decodeNullableSerializableElement(
                            descriptor,
                            17,
                            FeedPayloadEntitySerializer,
                            graphTitle
                        )
                    // 131072 is 1 shl 17.
                    seen = seen or 131072
                }
                18 -> {
                    graphFromDate = beginStructure.decodeNullableSerializableElement(
                        descriptor,
                        18,
                        String.serializer(),
                        graphFromDate
                    )
                    seen = seen or 262144
                }
                19 -> {
                    graphToDate = beginStructure.decodeNullableSerializableElement(
                        descriptor,
                        19,
                        String.serializer(),
                        graphToDate
                    )
                    seen = seen or 524288
                }
                20 -> {
                    altText = beginStructure.decodeNullableSerializableElement(
                        descriptor,
                        20,
                        String.serializer(),
                        altText
                    )
                    seen = seen or 1048576
                }
                21 -> {
                    shapeIconToken = beginStructure.decodeNullableSerializableElement(
                        descriptor,
                        21,
                        String.serializer(),
                        shapeIconToken
                    )
                    seen = seen or 2097152
                }
                // ShapeIconMirror is the only Boolean element and has the highest index.
                22 -> {
                    shapeIconMirror =
                        beginStructure.decodeNullableSerializableElement(descriptor, 22, Boolean.serializer(), shapeIconMirror)
                    // 4194304 is 1 shl 22, the top bit. When all 23 elements are read, seen equals
                    // 8388607 (2^23 - 1), which still fits in an Int.
                    seen = seen or 4194304
                }
                else -> throw UnknownFieldException(
                    decodeElementIndex
                )
            }
        }
        // Closes the structure opened above. It is reached only when the loop ended on -1, because
        // any exception thrown in the loop skips it.
        beginStructure.endStructure(descriptor)
        // The mask is the first constructor argument, followed by the 23 values in descriptor
        // index order. Swapping two arguments of the same type here would still compile and would
        // silently move data between fields.
        return FeedLayoutDataEntity(
            seen,
            stringKey,
            dataMapping,
            url,
            iconType,
            iconImageUrl,
            iconNumber,
            action,
            webShopUrlName,
            externalUrl,
            userInstructionType,
            faqType,
            variableToReset,
            pageToNavigateTo,
            listItemText,
            listItemIcon,
            listItemAction,
            dataPoints,
            graphTitle,
            graphFromDate,
            graphToDate,
            altText,
            shapeIconToken,
            shapeIconMirror
        )
    }

    /**
     * Writes all 23 elements in index order, each with the same serializer the matching
     * deserialize branch uses, so this object can read the output back. Null values are handed to
     * the encoder too; whether they appear in the output is up to the format.
     */
    override fun serialize(encoder: Encoder, value: FeedLayoutDataEntity) {
        val beginStructure = encoder.beginStructure(descriptor)
        val companion = FeedLayoutDataEntity.Companion
        // Same cast as in deserialize; only slots 1 and 16 are read from it.
        @Suppress("UNCHECKED_CAST")
        val childSerializers = FeedLayoutDataEntity.childSerializers as Array<KSerializer<Any>>
        beginStructure.encodeNullableSerializableElement(
            descriptor,
            0,
            String.serializer(),
            value.stringKey
        )
        // DataMapping goes through the companion's serializer at slot 1, matching the read side.
        beginStructure.encodeNullableSerializableElement(
            descriptor,
            1,
            childSerializers[1],
            value.dataMapping
        )
        beginStructure.encodeNullableSerializableElement(
            descriptor,
            2,
            String.serializer(),
            value.url
        )
        beginStructure.encodeNullableSerializableElement(
            descriptor,
            3,
            String.serializer(),
            value.iconType
        )
        beginStructure.encodeNullableSerializableElement(
            descriptor,
            4,
            String.serializer(),
            value.iconImageUrl
        )
        beginStructure.encodeNullableSerializableElement(
            descriptor,
            5,
            Int.serializer(),
            value.iconNumber
        )
        beginStructure.encodeNullableSerializableElement(
            descriptor,
            6,
            String.serializer(),
            value.action
        )
        beginStructure.encodeNullableSerializableElement(
            descriptor,
            7,
            String.serializer(),
            value.webShopUrlName
        )
        beginStructure.encodeNullableSerializableElement(
            descriptor,
            8,
            String.serializer(),
            value.externalUrl
        )
        beginStructure.encodeNullableSerializableElement(
            descriptor,
            9,
            String.serializer(),
            value.userInstructionType
        )
        beginStructure.encodeNullableSerializableElement(
            descriptor,
            10,
            String.serializer(),
            value.faqType
        )
        beginStructure.encodeNullableSerializableElement(
            descriptor,
            11,
            String.serializer(),
            value.variableToReset
        )
        beginStructure.encodeNullableSerializableElement(
            descriptor,
            12,
            String.serializer(),
            value.pageToNavigateTo
        )
        // listItemText is written under Text (13), listItemIcon under Icon (14) and listItemAction
        // under ListAction (15).
        beginStructure.encodeNullableSerializableElement(
            descriptor,
            13,
            FeedPayloadEntitySerializer,
            value.listItemText
        )
        beginStructure.encodeNullableSerializableElement(
            descriptor,
            14,
            FeedPayloadEntitySerializer,
            value.listItemIcon
        )
        beginStructure.encodeNullableSerializableElement(
            descriptor,
            15,
            FeedPayloadEntitySerializer,
            value.listItemAction
        )
        // dataPoints is written under Datapoints with the companion serializer at slot 16.
        beginStructure.encodeNullableSerializableElement(
            descriptor,
            16,
            childSerializers[16],
            value.dataPoints
        )
        beginStructure.encodeNullableSerializableElement(
            descriptor,
            17,
            FeedPayloadEntitySerializer,
            value.graphTitle
        )
        beginStructure.encodeNullableSerializableElement(
            descriptor,
            18,
            String.serializer(),
            value.graphFromDate
        )
        beginStructure.encodeNullableSerializableElement(
            descriptor,
            19,
            String.serializer(),
            value.graphToDate
        )
        beginStructure.encodeNullableSerializableElement(
            descriptor,
            20,
            String.serializer(),
            value.altText
        )
        beginStructure.encodeNullableSerializableElement(
            descriptor,
            21,
            String.serializer(),
            value.shapeIconToken
        )
        // Last element, index 22; after it the structure is closed.
        beginStructure.encodeNullableSerializableElement(
            descriptor,
            22,
            Boolean.serializer(),
            value.shapeIconMirror
        )
        // Closes the structure opened on the encoder above; every element write must come before
        // this call.
        beginStructure.endStructure(descriptor)
    }

    /**
     * FeedLayoutDataEntity is used without type arguments, so the inherited result from
     * GeneratedSerializer is returned unchanged.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return super.typeParametersSerializers()
    }
}
