package feed.entity2

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable

/**
 * Every field is nullable, so payloads that omit any of them still decode; the JSON keys are
 * those of FeedLayoutDataEntitySerializer.
 */
@Serializable(with = FeedLayoutDataEntitySerializer::class)
data class FeedLayoutDataEntity(
    val stringKey: String?,
    val dataMapping: List<FeedDataMappingEntity?>?,
    val url: String?,
    val iconType: String?,
    val iconImageUrl: String?,
    val iconNumber: Int?,
    val action: String?,
    val webShopUrlName: String?,
    val externalUrl: String?,
    val userInstructionType: String?,
    val faqType: String?,
    val variableToReset: String?,
    val pageToNavigateTo: String?,
    val listItemText: FeedPayloadEntity?,
    val listItemIcon: FeedPayloadEntity?,
    val listItemAction: FeedPayloadEntity?,
    val dataPoints: List<FeedGraphDataPointEntity?>?,
    val graphTitle: FeedPayloadEntity?,
    val graphFromDate: String?,
    val graphToDate: String?,
    val altText: String?,
    val shapeIconToken: String?,
    val shapeIconMirror: Boolean?,
) {
    /**
     * The constructor a hand-written serializer calls: [seen] marks which elements were read; every
     * element is required, so all of them are passed on. The lists come as read, element types
     * unchecked.
     */
    @Suppress("UNCHECKED_CAST")
    constructor(
        seen: Int,
        stringKey: String?,
        dataMapping: List<*>?,
        url: String?,
        iconType: String?,
        iconImageUrl: String?,
        iconNumber: Int?,
        action: String?,
        webShopUrlName: String?,
        externalUrl: String?,
        userInstructionType: String?,
        faqType: String?,
        variableToReset: String?,
        pageToNavigateTo: String?,
        listItemText: FeedPayloadEntity?,
        listItemIcon: FeedPayloadEntity?,
        listItemAction: FeedPayloadEntity?,
        dataPoints: List<*>?,
        graphTitle: FeedPayloadEntity?,
        graphFromDate: String?,
        graphToDate: String?,
        altText: String?,
        shapeIconToken: String?,
        shapeIconMirror: Boolean?,
    ) : this(stringKey, dataMapping as List<FeedDataMappingEntity?>?, url, iconType, iconImageUrl, iconNumber, action, webShopUrlName, externalUrl, userInstructionType, faqType, variableToReset, pageToNavigateTo, listItemText, listItemIcon, listItemAction, dataPoints as List<FeedGraphDataPointEntity?>?, graphTitle, graphFromDate, graphToDate, altText, shapeIconToken, shapeIconMirror)

    companion object {
        /**
         * The serializers of the list elements, by element index (1: the data mapping, 16: the
         * graph's data points); the other slots hold none.
         */
        @JvmField
        val childSerializers: Array<KSerializer<*>?> = arrayOfNulls<KSerializer<*>>(23).also {
            it[1] = ListSerializer(FeedDataMappingEntity.serializer().nullable)
            it[16] = ListSerializer(FeedGraphDataPointEntity.serializer().nullable)
        }
    }
}
