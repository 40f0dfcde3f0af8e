package feed.component

import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.format
import app.appliance.model.Appliance
import app.care.debugmenu.AppState
import app.connectivity2.LabelResolver
import app.feed5.FeedTimeFormatter
import app.feed7.Animation
import app.feed7.BarChart
import app.feed6.TextPayloadMapper
import app.feed7.Button
import app.feed7.FeedListItem
import app.feed7.FeedV2ChartDataItem
import app.feed7.Header
import app.feed7.Illustration
import app.feed7.ListStaticSection
import app.feed7.CardType
import app.feed7.FeedItem
import app.feed7.FeedPayload
import app.feed7.FeedResponse
import app.feed7.FeedSection
import app.feed7.Headline
import app.feed7.Note
import app.navigation7.ApplianceIcon
import app.navigation7.EmptyIcon
import app.navigation7.IconToken
import app.navigation7.ImageIcon
import app.navigation7.NavigateToPage
import app.navigation7.NavigateToWebUrl
import app.navigation7.NavigationAction
import app.navigation7.NumberIcon
import app.navigation7.TextFormatter
import app.viewmodel2.FlowViewModel
import caldatia.Icon
import feed.resolver.PayloadType
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import org.koin.core.context.GlobalContext
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/**
 * Makes a feed V2 card's component (feed.layout.FeedLayoutRepository: one per macro component of
 * the card's layout) in its plainest working form, one app.feed7 class per kind
 * as app.ui11.FeedComposables draws them. Text is that of a TranslatableText payload, looked up by
 * its key ([labels]) with the values that its data mapping names taken from the data of the feed's
 * item of that type and data version (the first such item of [FeedResponse]); a variable that a
 * payload names (a graph's dates and points, a flag) is the item's value under that name. A
 * headline or note is the text; a body the text and its bullets (app.feed6.TextPayloadMapper,
 * variant 0: each "{{BULLET:n}" marker starts one); an illustration or animation the Url payload's url; a header
 * the text, the Icon payload's icon and how long ago the item came; an appliance header the name
 * and icon of the item's appliance in the app's list and the same time; a button the text and the
 * Action payload's action; a list (static or with links) a row per payload with its text, icon and
 * action; a bar graph its header's title and dates and its points. Which field of an icon or action
 * payload picks its kind (an image url, a number, an icon token; an external url, a page) pairs
 * the names on both sides. A component whose payloads lack what it shows is
 * left out of the card (null), as the repository drops it.
 */
class MacroComponentFactory(private val labels: LabelResolver) {

    fun createComponent(
        feedType: String,
        dataVersion: String,
        componentVersion: String,
        type: CardType,
        payloads: List<FeedPayload>,
        response: FeedResponse,
    ): FeedSection? {
        val item = itemOf(response, feedType, dataVersion)
        val text = payloadOf(payloads, PayloadType.TranslatableText)?.let { textOf(it, item) }
        return when (type) {
            CardType.HEADLINE -> text?.let { Headline(it) }
            CardType.BODY -> TextPayloadMapper(TextFormatter(), feedType, payloads, response, dataVersion, 0).map()
            CardType.NOTE -> text?.let { Note(it) }
            CardType.ILLUSTRATION -> payloadOf(payloads, PayloadType.Url)?.let { Illustration(it.data.url ?: "") }
            CardType.ANIMATION -> payloadOf(payloads, PayloadType.Url)?.let { Animation(it.data.url ?: "") }
            CardType.HEADER -> headerOf(payloadOf(payloads, PayloadType.Icon)?.let { iconOf(it) } ?: EmptyIcon, text ?: return null, item)
            CardType.APPLIANCE_HEADER -> applianceOf(item).let { headerOf(it?.let { a -> ApplianceIcon(a.iconName) } ?: EmptyIcon, it?.name, item) }
            CardType.BUTTON -> Button(text ?: return null, actionOf(payloadOf(payloads, PayloadType.Action) ?: return null) ?: return null)
            CardType.LIST_STATIC, CardType.LIST_WITH_LINK -> ListStaticSection(ArrayList(payloads.sortedBy { it.index }.mapNotNull { row ->
                val rowText = row.data.listItemText?.let { textOf(it, item) } ?: return@mapNotNull null
                FeedListItem(row.data.listItemIcon?.let { iconOf(it) } ?: EmptyIcon, rowText, row.data.listItemAction?.let { actionOf(it) })
            }))
            CardType.BAR_GRAPH -> barChartOf(payloads, item)
        }
    }

    private fun payloadOf(payloads: List<FeedPayload>, type: PayloadType): FeedPayload? =
        payloads.firstOrNull { it.type.equals(type.value, ignoreCase = true) }

    /** The item's value under [name] ("" when it has none). */
    private fun valueOf(item: FeedItem?, name: String?): String =
        ((item?.data?.values as? JsonObject)?.get(name ?: "") as? JsonPrimitive)?.content ?: ""

    private fun iconOf(payload: FeedPayload): Icon = payload.data.run {
        iconImageUrl?.let { ImageIcon(it) } ?: iconNumber?.let { NumberIcon(it) } ?: shapeIconToken?.let { IconToken(it) } ?: EmptyIcon
    }

    private fun actionOf(payload: FeedPayload): NavigationAction? = payload.data.run {
        externalUrl?.let { NavigateToWebUrl(it) } ?: pageToNavigateTo?.let { NavigateToPage(it) }
    }

    /** A header with how long ago the item came (FeedTimeFormatter's short and readable forms); none without that time. */
    private fun headerOf(icon: Icon, text: String?, item: FeedItem?): Header? {
        val status = FeedTimeFormatter.formatFeedStatus(item?.createdAtUtc?.format(LocalDateTime.Formats.ISO) ?: return null)
        return Header(icon, text, status.abbreviated, status.readable)
    }

    /** The item's appliance in the app's appliance list (the store's core state). */
    private fun applianceOf(item: FeedItem?): Appliance? {
        val store = GlobalContext.getOrNull()?.getOrNull<FlowViewModel>() ?: return null
        return ((store.getState() as? AppState)?.coreState?.applianceListState ?: return null).findAppliance(item?.applianceId)
    }

    /** The header's title, with its from and to dates ("d MMM") when both are given, and the points whose values are numbers. */
    private fun barChartOf(payloads: List<FeedPayload>, item: FeedItem?): BarChart? {
        val header = payloadOf(payloads, PayloadType.BarGraphHeader)?.data
        var title = header?.graphTitle?.let { textOf(it, item) } ?: ""
        val from = valueOf(item, header?.graphFromDate)
        val to = valueOf(item, header?.graphToDate)
        if (from.isNotEmpty() && to.isNotEmpty()) title += "  |  ${dateOf(from)} - ${dateOf(to)}"
        val points = payloadOf(payloads, PayloadType.BarGraphDataPoints)?.data?.dataPoints ?: return null
        val data = points.sortedBy { it.index }.mapNotNull { point ->
            val value = valueOf(item, point.graphDataPoint).toFloatOrNull() ?: return@mapNotNull null
            when (point.label.type) {
                "PhraseKey" -> FeedV2ChartDataItem(point.label.text?.let { textOf(it, item) } ?: return@mapNotNull null, value, false)
                "CountryFlag" -> valueOf(item, point.label.flagVariable).takeIf { it.isNotEmpty() }?.let { FeedV2ChartDataItem(it, value, true) }
                else -> null
            }
        }
        return if (data.isEmpty()) null else BarChart(title, data, data.maxOf { it.value })
    }

    private fun dateOf(date: String): String =
        runCatching { LocalDate.parse(date).format(DateTimeFormatter.ofPattern("d MMM")) }.getOrDefault("")

    private fun itemOf(response: FeedResponse, feedType: String, dataVersion: String): FeedItem? =
        response.items.filterIsInstance<FeedItem>().let { items ->
            items.firstOrNull { it.feedType == feedType && it.data.version == dataVersion } ?: items.firstOrNull { it.feedType == feedType }
        }

    /** The payload's key with the item's values that its mapping names, in the mapping's order. */
    private fun textOf(payload: FeedPayload, item: FeedItem?): String? {
        val key = payload.data.stringKey ?: return null
        val args = payload.data.dataMapping.map { mapping -> valueOf(item, mapping.nameInData) }
        return labels.getFormattedString(key, *args.toTypedArray())
    }
}
