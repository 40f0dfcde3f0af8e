package app.feed7

import kotlinx.serialization.Serializable

/**
 * Both list fields are never null; FeedPayload.fromEntity substitutes an empty list when the
 * entity has none, so callers need no null check.
 */
@Serializable
data class FeedLayoutData(
    val stringKey: String?,
    val dataMapping: List<FeedDataMapping>,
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
    val listItemText: FeedPayload?,
    val listItemIcon: FeedPayload?,
    val listItemAction: FeedPayload?,
    val dataPoints: List<FeedGraphDataPoint>,
    val graphTitle: FeedPayload?,
    val graphFromDate: String?,
    val graphToDate: String?,
    val altText: String?,
    val shapeIconToken: String?,
    val shapeIconMirror: Boolean?,
)
