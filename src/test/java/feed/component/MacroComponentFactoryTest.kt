/*
 * Checks that MacroComponentFactory.createComponent turns a card type and its payloads into the
 * matching component, and returns null when a component lacks what it shows. Values are resolved
 * from the card data in one shared FeedResponse. Helpers build FeedLayoutData with only the fields
 * a case needs and wrap it in a FeedPayload. make passes the same three strings and that response
 * every time. List rows and chart points follow their payload or point index, not their order in
 * the argument list.
 */
package feed.component

import app.connectivity2.LabelResolver
import app.feed7.BarChart
import app.feed7.Button
import app.feed7.CardType
import app.feed7.FeedDataItem
import app.feed7.FeedGraphDataPoint
import app.feed7.FeedGraphLabel
import app.feed7.FeedItem
import app.feed7.FeedLayoutData
import app.feed7.FeedListItem
import app.feed7.FeedPayload
import app.feed7.FeedResponse
import app.feed7.FeedV2ChartDataItem
import app.feed7.Illustration
import app.feed7.ListStaticSection
import app.navigation7.EmptyIcon
import app.navigation7.ImageIcon
import app.navigation7.NavigateToPage
import app.navigation7.NavigateToWebUrl
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import android.app.Application
import app.feed7.Header
import org.junit.Rule
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.AppContextRule

/** Each component kind of a feed V2 card's layout becomes its own component, from its own payloads. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MacroComponentFactoryTest {

    @get:Rule
    val context = AppContextRule { single { LabelResolver() } }

    /**
     * Every FeedLayoutData field is null or empty unless a case passes it, so a component only
     * sees the payload values under test.
     */
    private fun data(
        key: String? = null, url: String? = null, imageUrl: String? = null, externalUrl: String? = null, page: String? = null,
        rowText: FeedPayload? = null, rowIcon: FeedPayload? = null, rowAction: FeedPayload? = null,
        points: List<FeedGraphDataPoint> = emptyList(),
    ) = FeedLayoutData(
        stringKey = key, dataMapping = emptyList(), url = url, iconType = null, iconImageUrl = imageUrl, iconNumber = null,
        action = null, webShopUrlName = null, externalUrl = externalUrl, userInstructionType = null, faqType = null,
        variableToReset = null, pageToNavigateTo = page, listItemText = rowText, listItemIcon = rowIcon, listItemAction = rowAction,
        dataPoints = points, graphTitle = null, graphFromDate = null, graphToDate = null, altText = null,
        shapeIconToken = null, shapeIconMirror = null,
    )

    /**
     * The type string doubles as the payload's name, and the index stays null unless a case orders
     * rows.
     */
    private fun payload(type: String, data: FeedLayoutData, index: Int? = null) = FeedPayload(type, type, index, data)

    /**
     * Card data shared by make: "mon" parses as a number and "tue" does not, while "flag" is the
     * value a CountryFlag label naming that variable resolves to.
     */
    private val response = FeedResponse(arrayListOf(FeedItem("1", "a1", "Usage", null, FeedDataItem("2",
        buildJsonObject { put("mon", JsonPrimitive("3.5")); put("tue", JsonPrimitive("n/a")); put("flag", JsonPrimitive("SE")) }))))

    private val factory = MacroComponentFactory(LabelResolver())

    private fun make(type: CardType, vararg payloads: FeedPayload) = factory.createComponent("Usage", "2", "1", type, payloads.toList(), response)

    @Test
    fun eachKindIsBuiltFromItsPayloads() {
        // A Url payload's url becomes the illustration's image.
        assertEquals(Illustration("https://img"), make(CardType.ILLUSTRATION, payload("Url", data(url = "https://img"))))

        val button = make(CardType.BUTTON, payload("TranslatableText", data(key = "Go")), payload("Action", data(externalUrl = "https://x")))
        // The Action payload's externalUrl becomes a NavigateToWebUrl action.
        assertEquals("https://x", ((button as Button).action as NavigateToWebUrl).webUrl)

        // Rows are passed with indices 2, 1, 3, and the row with empty data has no text.
        val list = make(CardType.LIST_WITH_LINK,
            payload("ListItem", data(rowText = payload("TranslatableText", data(key = "B"))), 2),
            payload("ListItem", data(rowText = payload("TranslatableText", data(key = "A")),
                rowIcon = payload("Icon", data(imageUrl = "https://icon")), rowAction = payload("Action", data(page = "tips"))), 1),
            payload("ListItem", data(), 3),
        ) as ListStaticSection
        val rows = list.items.map { it as FeedListItem }
        // Two rows come back, not three: the textless row is dropped and the rest are sorted by
        // index (A at 1, then B at 2). B has no icon payload, so it gets EmptyIcon.
        assertEquals(listOf(ImageIcon("https://icon"), EmptyIcon), rows.map { it.icon })
        // A's Action payload with a page becomes NavigateToPage, and B has no action.
        assertEquals(listOf(NavigateToPage("tips"), null), rows.map { it.action })

        // Point 1 reads "mon" = "3.5" and point 0 reads "tue" = "n/a", which is not a number, so
        // only one bar remains, labelled "SE" through the flag variable.
        val chart = make(CardType.BAR_GRAPH, payload("BarGraphDataPoints", data(points = listOf(
            FeedGraphDataPoint(1, FeedGraphLabel("CountryFlag", null, "flag"), "mon"),
            FeedGraphDataPoint(0, FeedGraphLabel("CountryFlag", null, "flag"), "tue"),
        ))))
        // With one bar left, the chart's last value is that bar's 3.5 too, and the title is empty.
        assertEquals(BarChart("", listOf(FeedV2ChartDataItem("SE", 3.5f, true)), 3.5f), chart)
    }

    @Test
    fun aComponentWithoutWhatItShowsIsLeftOut() {
        // A button with text but no Action payload yields null.
        assertNull(make(CardType.BUTTON, payload("TranslatableText", data(key = "Go"))))
        // Built from the shared response, a header is left out, while the last test gives the item
        // a creation time and gets one.
        assertNull(make(CardType.HEADER, payload("TranslatableText", data(key = "Title"))))
        // A chart whose only point is unparseable has nothing to draw and yields null.
        assertNull(make(CardType.BAR_GRAPH, payload("BarGraphDataPoints", data(points = listOf(
            FeedGraphDataPoint(0, FeedGraphLabel("CountryFlag", null, "flag"), "tue"))))))
    }

    @Test
    fun aHeaderSaysHowLongAgoAnItemOnAWholeMinuteCame() {
        // LocalDateTime's text leaves out zero seconds; the header still reads the time (3 hours, not "just now").
        val created = kotlinx.datetime.LocalDateTime.parse(java.time.LocalDateTime.now(java.time.ZoneOffset.UTC).minusHours(3).withSecond(0).withNano(0).toString())
        // Only the creation time differs from the shared item, so the header's presence comes from
        // it.
        val item = response.items[0].copy(createdAtUtc = created)
        val header = factory.createComponent("Usage", "2", "1", CardType.HEADER, listOf(payload("TranslatableText", data(key = "Title"))),
            FeedResponse(arrayListOf(item))) as Header
        // With the creation three hours back, the trailing text is the hours label key.
        assertEquals("Feed_Status_Hours", header.trailingText)
    }
}
