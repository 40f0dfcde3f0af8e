/*
 * Describes the decoded data of one feed payload: optional strings for text keys, icons, links,
 * navigation and graph settings, two lists that are never null, and nested FeedPayload values for
 * list items and the graph title. The companion exposes ListElementSerializers, which returns the
 * list serializer for a property by its constructor position.
 */
package app.feed7

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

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
) {
    companion object {
        /**
         * The serializers of the two list elements by element index (1 dataMapping, 16 dataPoints),
         * which FeedLayoutDataSerializer shares with this class.
         */
        val childSerializers: ListElementSerializers = ListElementSerializers
    }

    object ListElementSerializers {
        /**
         * Each ListSerializer is cast to KSerializer<List<*>> so that both branches share one
         * return type. The cast is unchecked because element types are erased at runtime.
         */
        @Suppress("UNCHECKED_CAST")
        operator fun get(index: Int): KSerializer<List<*>> = when (index) {
            1 -> ListSerializer(FeedDataMapping.serializer()) as KSerializer<List<*>>
            16 -> ListSerializer(FeedGraphDataPoint.serializer()) as KSerializer<List<*>>
            else -> throw IndexOutOfBoundsException("FeedLayoutData has no list element at $index")
        }
    }
}
