package feed.entity2

import kotlinx.serialization.Serializable

/**
 * Every field is nullable, so payloads that omit any of them still decode; kotlinx.serialization
 * requires a default for an absent key, so without defaults here a missing key fails decoding
 * rather than yielding null. Names match JSON keys exactly, with no SerialName.
 */
@Serializable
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
)
