/*
 * Converts FeedLayoutData to and from any kotlinx.serialization format by hand, element by
 * element, in a fixed index order from 0 to 22. The descriptor names each element and its index,
 * and childSerializers lists a serializer for each index. Serialize and deserialize walk the same
 * indices, so all four must change together when an element is added, removed or moved. The two
 * list elements borrow their serializers from FeedLayoutData.childSerializers at positions 1 and
 * 16, and the FeedPayload fields go through FeedPayloadSerializer. Decoding records each element
 * it reads as one bit in an Int mask and builds the object only once all 23 bits are set.
 */
package app.feed7

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Serializer for [FeedLayoutData]; every element is required, most of them may be null.
 */
@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object FeedLayoutDataSerializer : GeneratedSerializer<FeedLayoutData> {

    /**
     * The third argument, 23, is the element count; it must equal the number of addElement calls
     * below, and it also fixes the width of the mask that deserialize checks.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.ixretra.oneapp.common.feedv2.model.FeedLayoutData",
        FeedLayoutDataSerializer,
        23
    ).apply {
        // Element indices follow the order of these calls, starting at 0. The false argument marks
        // each element as not optional, so input that omits any of them, even a nullable one,
        // fails the mask check in deserialize.
        addElement("stringKey", false)
        addElement("dataMapping", false)
        addElement("url", false)
        addElement("iconType", false)
        addElement("iconImageUrl", false)
        addElement("iconNumber", false)
        addElement("action", false)
        addElement("webShopUrlName", false)
        addElement("externalUrl", false)
        addElement("userInstructionType", false)
        addElement("faqType", false)
        addElement("variableToReset", false)
        addElement("pageToNavigateTo", false)
        addElement("listItemText", false)
        addElement("listItemIcon", false)
        addElement("listItemAction", false)
        addElement("dataPoints", false)
        addElement("graphTitle", false)
        addElement("graphFromDate", false)
        addElement("graphToDate", false)
        addElement("altText", false)
        addElement("shapeIconToken", false)
        addElement("shapeIconMirror", false)
    }

    /**
     * Returns one serializer per element, in descriptor order. Entries 1 and 16 are taken as they
     * are from FeedLayoutData.childSerializers with no nullable wrapper, so dataMapping and
     * dataPoints are never decoded as null. Every other entry is wrapped with nullable: entry 5 is
     * Int for iconNumber, entry 22 is Boolean for shapeIconMirror, and entries 13 to 15 and 17 are
     * FeedPayload.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val stringKeyList0 = FeedLayoutData.childSerializers
        val stringKeyString0 = String.serializer()
        val dataMappingPayload0 = FeedPayloadSerializer
        return arrayOf<KSerializer<*>>(
            stringKeyString0.nullable,
            stringKeyList0[1],
            stringKeyString0.nullable,
            stringKeyString0.nullable,
            stringKeyString0.nullable,
            Int.serializer().nullable,
            stringKeyString0.nullable,
            stringKeyString0.nullable,
            stringKeyString0.nullable,
            stringKeyString0.nullable,
            stringKeyString0.nullable,
            stringKeyString0.nullable,
            stringKeyString0.nullable,
            dataMappingPayload0.nullable,
            dataMappingPayload0.nullable,
            dataMappingPayload0.nullable,
            stringKeyList0[16],
            dataMappingPayload0.nullable,
            stringKeyString0.nullable,
            stringKeyString0.nullable,
            stringKeyString0.nullable,
            stringKeyString0.nullable,
            Boolean.serializer().nullable,
        )
    }

    /**
     * FeedLayoutData has no type parameters, so there are no type-argument serializers to report.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    /**
     * Opens a structure, writes the 23 elements in index order and closes it. Each nullable field
     * is handed to the encoder even when it is null, and the format decides how a null appears in
     * the output.
     */
    override fun serialize(encoder: Encoder, value: FeedLayoutData) {
        val desc = descriptor
        val output: CompositeEncoder = encoder.beginStructure(desc)
        val stringKeyList0 = FeedLayoutData.childSerializers
        val stringKeyString0 = String.serializer()
        val dataMappingPayload0 = FeedPayloadSerializer
        output.encodeNullableSerializableElement(descriptor, 0, stringKeyString0, value.stringKey)
// The list elements at 1 and 16 use the non-nullable encode call with the same serializers that
// childSerializers returns for those indices, so encoding and decoding agree on their shape.
output.encodeSerializableElement(descriptor, 1, stringKeyList0[1], value.dataMapping)
        output.encodeNullableSerializableElement(descriptor, 2, stringKeyString0, value.url)
        output.encodeNullableSerializableElement(descriptor, 3, stringKeyString0, value.iconType)
        output.encodeNullableSerializableElement(descriptor, 4, stringKeyString0, value.iconImageUrl)
        // iconNumber here and shapeIconMirror at index 22 are the only elements that use the Int
        // and Boolean serializers; every other nullable element is a String or a FeedPayload.
        output.encodeNullableSerializableElement(descriptor, 5, Int.serializer(), value.iconNumber)
        output.encodeNullableSerializableElement(descriptor, 6, stringKeyString0, value.action)
        output.encodeNullableSerializableElement(descriptor, 7, stringKeyString0, value.webShopUrlName)
        output.encodeNullableSerializableElement(descriptor, 8, stringKeyString0, value.externalUrl)
        output.encodeNullableSerializableElement(descriptor, 9, stringKeyString0, value.userInstructionType)
        output.encodeNullableSerializableElement(descriptor, 10, stringKeyString0, value.faqType)
        output.encodeNullableSerializableElement(descriptor, 11, stringKeyString0, value.variableToReset)
        output.encodeNullableSerializableElement(descriptor, 12, stringKeyString0, value.pageToNavigateTo)
        output.encodeNullableSerializableElement(descriptor, 13, dataMappingPayload0, value.listItemText)
        output.encodeNullableSerializableElement(descriptor, 14, dataMappingPayload0, value.listItemIcon)
        output.encodeNullableSerializableElement(descriptor, 15, dataMappingPayload0, value.listItemAction)
output.encodeSerializableElement(descriptor, 16, stringKeyList0[16], value.dataPoints)
        output.encodeNullableSerializableElement(descriptor, 17, dataMappingPayload0, value.graphTitle)
        output.encodeNullableSerializableElement(descriptor, 18, stringKeyString0, value.graphFromDate)
        output.encodeNullableSerializableElement(descriptor, 19, stringKeyString0, value.graphToDate)
        output.encodeNullableSerializableElement(descriptor, 20, stringKeyString0, value.altText)
        output.encodeNullableSerializableElement(descriptor, 21, stringKeyString0, value.shapeIconToken)
        output.encodeNullableSerializableElement(descriptor, 22, Boolean.serializer(), value.shapeIconMirror)
        // endStructure must follow the last element so the format can close the object.
        output.endStructure(desc)
    }

    /**
     * Reads elements in whatever order the decoder yields them, storing each one in a local
     * variable and setting its bit in mask. After DECODE_DONE it checks that every bit is set, and
     * only then builds FeedLayoutData.
     */
    override fun deserialize(decoder: Decoder): FeedLayoutData {
        val localDescriptor = descriptor
        val input: CompositeDecoder = decoder.beginStructure(localDescriptor)
// Every local starts as null. For the nullable fields, a null left here looks the same as an
// explicit null in the input, so presence is tracked by mask rather than by the values.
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
var listItemText: FeedPayload? = null
var listItemIcon: FeedPayload? = null
var listItemAction: FeedPayload? = null
var dataPoints: List<*>? = null
var graphTitle: FeedPayload? = null
var graphFromDate: String? = null
var graphToDate: String? = null
var altText: String? = null
var shapeIconToken: String? = null
var shapeIconMirror: Boolean? = null
// Bit n of mask is set once element n has been decoded. The 23 elements use bits 0 to 22, which
// fit inside an Int; an element index past 31 would not fit in this single mask.
var mask = 0
var proceed = true
// Looked up once before the loop, so cases 1 and 16 use the same list serializers that serialize
// uses.
val stringKeyList0 = FeedLayoutData.childSerializers
while (proceed) {
    // decodeElementIndex returns the descriptor index of the next element found in the input, or
    // DECODE_DONE when the structure has no more elements.
    val index = input.decodeElementIndex(localDescriptor)
    // Any index other than DECODE_DONE and 0 to 22 ends decoding with an UnknownFieldException.
    when (index) {
        DECODE_DONE -> proceed = false
        // Each branch passes the current value in as the previous value. If the same element
        // appears twice, the later read takes its place and the mask bit is simply set again.
        0 -> { stringKey = input.decodeNullableSerializableElement(descriptor, 0, String.serializer(), stringKey); mask = mask or (1 shl 0) }
        // The decoded list is cast to List<*>, so a value of any other type fails here before the
        // mask bit is set; the element type is restored after the loop by filterIsInstance.
        1 -> { dataMapping = input.decodeSerializableElement(descriptor, 1, stringKeyList0[1], dataMapping) as List<*>; mask = mask or (1 shl 1) }
        2 -> { url = input.decodeNullableSerializableElement(descriptor, 2, String.serializer(), url); mask = mask or (1 shl 2) }
        3 -> { iconType = input.decodeNullableSerializableElement(descriptor, 3, String.serializer(), iconType); mask = mask or (1 shl 3) }
        4 -> { iconImageUrl = input.decodeNullableSerializableElement(descriptor, 4, String.serializer(), iconImageUrl); mask = mask or (1 shl 4) }
        5 -> { iconNumber = input.decodeNullableSerializableElement(descriptor, 5, Int.serializer(), iconNumber); mask = mask or (1 shl 5) }
        6 -> { action = input.decodeNullableSerializableElement(descriptor, 6, String.serializer(), action); mask = mask or (1 shl 6) }
        7 -> { webShopUrlName = input.decodeNullableSerializableElement(descriptor, 7, String.serializer(), webShopUrlName); mask = mask or (1 shl 7) }
        8 -> { externalUrl = input.decodeNullableSerializableElement(descriptor, 8, String.serializer(), externalUrl); mask = mask or (1 shl 8) }
        9 -> { userInstructionType = input.decodeNullableSerializableElement(descriptor, 9, String.serializer(), userInstructionType); mask = mask or (1 shl 9) }
        10 -> { faqType = input.decodeNullableSerializableElement(descriptor, 10, String.serializer(), faqType); mask = mask or (1 shl 10) }
        11 -> { variableToReset = input.decodeNullableSerializableElement(descriptor, 11, String.serializer(), variableToReset); mask = mask or (1 shl 11) }
        12 -> { pageToNavigateTo = input.decodeNullableSerializableElement(descriptor, 12, String.serializer(), pageToNavigateTo); mask = mask or (1 shl 12) }
        13 -> { listItemText = input.decodeNullableSerializableElement(descriptor, 13, FeedPayloadSerializer, listItemText); mask = mask or (1 shl 13) }
        14 -> { listItemIcon = input.decodeNullableSerializableElement(descriptor, 14, FeedPayloadSerializer, listItemIcon); mask = mask or (1 shl 14) }
        15 -> { listItemAction = input.decodeNullableSerializableElement(descriptor, 15, FeedPayloadSerializer, listItemAction); mask = mask or (1 shl 15) }
        16 -> { dataPoints = input.decodeSerializableElement(descriptor, 16, stringKeyList0[16], dataPoints) as List<*>; mask = mask or (1 shl 16) }
        17 -> { graphTitle = input.decodeNullableSerializableElement(descriptor, 17, FeedPayloadSerializer, graphTitle); mask = mask or (1 shl 17) }
        18 -> { graphFromDate = input.decodeNullableSerializableElement(descriptor, 18, String.serializer(), graphFromDate); mask = mask or (1 shl 18) }
        19 -> { graphToDate = input.decodeNullableSerializableElement(descriptor, 19, String.serializer(), graphToDate); mask = mask or (1 shl 19) }
        20 -> { altText = input.decodeNullableSerializableElement(descriptor, 20, String.serializer(), altText); mask = mask or (1 shl 20) }
        21 -> { shapeIconToken = input.decodeNullableSerializableElement(descriptor, 21, String.serializer(), shapeIconToken); mask = mask or (1 shl 21) }
        22 -> { shapeIconMirror = input.decodeNullableSerializableElement(descriptor, 22, Boolean.serializer(), shapeIconMirror); mask = mask or (1 shl 22) }
        else -> throw UnknownFieldException(index)
    }
}
        // endStructure runs before the mask check, so the decoder has finished the object even
        // when an element turns out to be missing. For example, input without url leaves bit 2
        // (value 4) clear, so the masked value is 0x7FFFFB rather than 0x7FFFFF, and
        // throwMissingFieldException names url from the descriptor.
        input.endStructure(localDescriptor)
        // all 23 elements must have been read, even the nullable ones
        if ((mask and 0x7FFFFF) != 0x7FFFFF) throwMissingFieldException(mask, 0x7FFFFF, localDescriptor)
        // Once the mask check passes, the two !! cannot fail, because their bits are set only
        // after a non-nullable decode and cast have succeeded. filterIsInstance then keeps only
        // the FeedDataMapping and FeedGraphDataPoint items and drops any other element without an
        // error.
        return FeedLayoutData(
            stringKey = stringKey,
            dataMapping = dataMapping!!.filterIsInstance<FeedDataMapping>(),
            url = url,
            iconType = iconType,
            iconImageUrl = iconImageUrl,
            iconNumber = iconNumber,
            action = action,
            webShopUrlName = webShopUrlName,
            externalUrl = externalUrl,
            userInstructionType = userInstructionType,
            faqType = faqType,
            variableToReset = variableToReset,
            pageToNavigateTo = pageToNavigateTo,
            listItemText = listItemText,
            listItemIcon = listItemIcon,
            listItemAction = listItemAction,
            dataPoints = dataPoints!!.filterIsInstance<FeedGraphDataPoint>(),
            graphTitle = graphTitle,
            graphFromDate = graphFromDate,
            graphToDate = graphToDate,
            altText = altText,
            shapeIconToken = shapeIconToken,
            shapeIconMirror = shapeIconMirror,
        )
    }
}
