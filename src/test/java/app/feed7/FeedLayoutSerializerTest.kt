/*
 * Builds one FeedLayout whose payload data nests a second payload. It encodes that layout with the
 * hand-written serializers, requires exactly the text the generated serializer() writes, and
 * decodes it back to an equal value. It then deletes one key from the encoded text and checks that
 * decoding fails with a MissingFieldException naming only that key.
 */
package app.feed7

import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The feed layouts' own serializers write and read the same form as the generated ones. */
class FeedLayoutSerializerTest {

    /**
     * Every parameter is named; a non-null title places a second FeedLayoutData inside graphTitle,
     * one level deep.
     */
    private fun data(title: FeedPayload? = null) = FeedLayoutData(
        stringKey = "Feed_Title", dataMapping = listOf(FeedDataMapping("t", "d")), url = null,
        iconType = "icon", iconImageUrl = null, iconNumber = 3, action = "open", webShopUrlName = null,
        externalUrl = null, userInstructionType = null, faqType = null, variableToReset = null,
        pageToNavigateTo = "page", listItemText = null, listItemIcon = null, listItemAction = null,
        dataPoints = emptyList(), graphTitle = title, graphFromDate = null, graphToDate = null,
        altText = "alt", shapeIconToken = null, shapeIconMirror = true,
    )

    /**
     * The card view holds one NOTE component with one payload whose data nests a titled payload;
     * the extended view is empty.
     */
    private val layout = FeedLayout(
        feedType = "AcCleanFilter",
        dataVersion = "2",
        cardView = FeedCardView(listOf(FeedMacroComponent(CardType.NOTE, "1", 0,
            listOf(FeedPayload("text", "n", 1, data(FeedPayload("text", "title", null, data()))))))),
        extendedView = FeedCardView(emptyList()),
    )

    @Test
    fun aLayoutRoundTripsInTheGeneratedForm() {
        val text = Json.encodeToString(FeedLayoutSerializer, layout)
        assertEquals(Json.encodeToString(FeedLayout.serializer(), layout), text)
        // Equality here relies on the decoded tree matching field by field, including the nested
        // payload.
        assertEquals(layout, Json.decodeFromString(FeedLayoutSerializer, text))
    }

    @Test
    fun aLayoutWithoutItsExtendedViewIsRefused() {
        // The replaced text matches only if extendedView is the last key and is written as an
        // empty macroComponents list; otherwise nothing is removed and decoding succeeds, so the
        // test fails.
        val text = Json.encodeToString(FeedLayoutSerializer, layout).replace(""","extendedView":{"macroComponents":[]}""", "")
        val e = runCatching { Json.decodeFromString(FeedLayoutSerializer, text) }.exceptionOrNull()
        assertTrue(e.toString(), e is MissingFieldException && e.missingFields == listOf("extendedView"))
    }

    @Test
    fun layoutDataRoundTripsAndNeedsEveryKeyEvenANullOne() {
        val value = data(FeedPayload("text", "title", null, data()))
        val text = Json.encodeToString(FeedLayoutDataSerializer, value)
        assertEquals(Json.encodeToString(FeedLayoutData.serializer(), value), text)
        assertEquals(value, Json.decodeFromString(FeedLayoutDataSerializer, text))
        // replaceFirst removes the outer url, because url is written before graphTitle and so
        // before the nested data's own "url":null.
        val e = runCatching { Json.decodeFromString(FeedLayoutDataSerializer, text.replaceFirst("\"url\":null,", "")) }.exceptionOrNull()
        assertTrue(e.toString(), e is MissingFieldException && e.missingFields == listOf("url"))
    }
}
