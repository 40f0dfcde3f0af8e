/*
 * Builds the domain FeedPayload from a FeedPayloadEntity whose fields are all nullable. fromEntity
 * copies the scalar fields across, turns null lists into empty ones, and calls itself for the
 * nested list item and graph title payloads. A nested payload that fails conversion therefore
 * becomes a null field instead of failing its parent.
 */
package app.feed7

import feed.entity2.FeedPayloadEntity
import kotlinx.serialization.Serializable

@Serializable
data class FeedPayload(
    val type: String,
    val name: String,
    val index: Int?,
    val data: FeedLayoutData,
) {
    companion object {
        // Returns null when type, name or data is missing; incomplete list entries are skipped.
        fun fromEntity(feedPayloadEntity: FeedPayloadEntity): FeedPayload? {
            // run puts the entity's properties in scope. Because run is inline, each return null
            // inside the expression exits fromEntity itself.
            return feedPayloadEntity.run {
                FeedPayload(
                    type = type ?: return null,
                    name = name ?: return null,
                    index = index,
                    data = data?.run {
                        // Inside this run the names refer to the data entity, not the payload
                        // entity. For example, a dataMapping of [null, m] yields one
                        // FeedDataMapping, and a null dataMapping or dataPoints list yields an
                        // empty list.
                        FeedLayoutData(
                            stringKey = stringKey,
                            dataMapping = dataMapping?.mapNotNull { it?.run { FeedDataMapping(nameInTranslatableText, nameInData) } } ?: emptyList(),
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
                            listItemText = listItemText?.run { fromEntity(this) },
                            listItemIcon = listItemIcon?.run { fromEntity(this) },
                            listItemAction = listItemAction?.run { fromEntity(this) },
                            dataPoints = dataPoints?.mapNotNull { dataPoint ->
                                FeedGraphDataPoint(
                                    index = dataPoint?.index ?: return@mapNotNull null,
                                    label = dataPoint.label?.run {
                                        // Here type and text belong to the label entity. A data
                                        // point is dropped when its index, label, label type or
                                        // graphDataPoint is null, while a null label text only
                                        // leaves text null.
                                        FeedGraphLabel(
                                            type = type ?: return@mapNotNull null,
                                            text = text?.run { fromEntity(this) },
                                            flagVariable = flagVariable,
                                        )
                                    } ?: return@mapNotNull null,
                                    graphDataPoint = dataPoint.graphDataPoint ?: return@mapNotNull null
                                )
                            } ?: emptyList(),
                            graphTitle = graphTitle?.run { fromEntity(this) },
                            graphFromDate = graphFromDate,
                            graphToDate = graphToDate,
                            altText = altText,
                            shapeIconToken = shapeIconToken,
                            shapeIconMirror = shapeIconMirror,
                        )
                    } ?: return null,
                )
            }
        }
    }
}
