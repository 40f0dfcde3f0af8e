/*
 * Builds one feed tile from a list of payloads, choosing among a bar chart, a button and a static
 * list according to which secondary constructor was used. Each secondary constructor fixes a
 * private kind code and passes only the collaborators that path needs. map() dispatches on that
 * code. The chosen builder then looks up payloads by type and resolves their placeholders against
 * the feed response and data version. Any required piece that is missing or fails to resolve
 * yields null, except in the list path, which always returns a section.
 */
package app.feed6

import app.device.TimeFormatter
import app.feed7.BarChart2
import app.feed7.Button2
import app.feed7.FeedListItem
import app.feed7.FeedPayload
import app.feed7.FeedResponse
import app.feed7.FeedV2ChartDataItem
import app.feed7.ListStaticSection
import app.navigation7.ActionResolver
import app.navigation7.IconFactory
import app.navigation7.TextFormatter
import app.navigation7.formatText
import app.screens2.SettingsScreens3
import kotlinx.datetime.LocalDateTime as DateTimeValue
import kotlinx.datetime.LocalDate as LocalDateValue
import app.ui10.DateViewUtils
import app.ui10.findByPayloadType
import feed.component.FeedMapper
import app.feed7.FeedSection as TileProvider
import feed.resolver.FeedDataResolver
import feed.resolver.PayloadType

class ComponentMapper private constructor(
    private val kind: Int,
    private val feedType: String,
    private val payloads: List<FeedPayload>,
    private val feedData: FeedResponse,
    private val dataVersion: String,
    private val iconFactory: IconFactory? = null,
    private val actionResolver: ActionResolver? = null,
) : FeedMapper {

    /**
     * Kind 2, the list path, is the only one that receives an icon factory, and list() requires it
     * to be non-null.
     */
    constructor(
        textFormatter: TextFormatter,
        iconFactory: IconFactory,
        actionResolver: ActionResolver,
        feedType: String,
        payloads: List<FeedPayload>,
        feedData: FeedResponse,
        dataVersion: String,
    ) : this(2, feedType, payloads, feedData, dataVersion, iconFactory, actionResolver)

    /**
     * Kind 1, the button path, gets an action resolver but no icon factory.
     */
    constructor(
        textFormatter: TextFormatter,
        actionResolver: ActionResolver,
        feedType: String,
        payloads: List<FeedPayload>,
        feedData: FeedResponse,
        dataVersion: String,
    ) : this(1, feedType, payloads, feedData, dataVersion, null, actionResolver)

    /**
     * Kind 0, the bar chart path, needs neither collaborator, so both stay null.
     */
    constructor(
        textFormatter: TextFormatter,
        feedType: String,
        payloads: List<FeedPayload>,
        feedData: FeedResponse,
        dataVersion: String,
    ) : this(0, feedType, payloads, feedData, dataVersion)

    /**
     * Written by barChart() and button(), and kept between calls; only barChart() uses it in its
     * result.
     */
    private var headerText: String = ""

    override fun map(): TileProvider? = when (kind) {
        0 -> barChart()
        1 -> button()
        else -> list()
    }

    /**
     * Builds the header from the optional title plus an optional date range, then turns each data
     * point into a chart item. It returns null when there is no data-points payload or no point
     * survives resolution.
     */
    private fun barChart(): TileProvider? {
        val headerPayload = payloads.firstOrNull {
            it.type.equals(PayloadType.BarGraphHeader.value, ignoreCase = true)
        }
        val header = headerPayload?.data
        header?.graphTitle?.let { type ->
            headerText = formatText(feedType, type, feedData, dataVersion) ?: ""
        }
        val rawFrom = header?.graphFromDate
        val fromResolved = FeedDataResolver.resolveValue(rawFrom, feedType, feedData.items, dataVersion)
        val rawTo = header?.graphToDate
        val toResolved = FeedDataResolver.resolveValue(rawTo, feedType, feedData.items, dataVersion)
        // The range is appended only when both ends resolve to non-empty strings; a string that
        // fails to parse leaves its side of the range empty.
        if (fromResolved.isNotEmpty() && toResolved.isNotEmpty()) {
            headerText += "  |  ${formatDate(parseDate(fromResolved))} - ${formatDate(parseDate(toResolved))}"
        }
        val dataPointsPayload = payloads.firstOrNull {
            it.type.equals(PayloadType.BarGraphDataPoints.value, ignoreCase = true)
        } ?: return null
        // Sorting by index orders the bars by index rather than by the order the payloads arrive
        // in.
        val dataPoints = dataPointsPayload.data!!.dataPoints.sortedBy { it.index }
        val mapped = dataPoints.mapNotNull { pt ->
            val dataPointVal = pt.graphDataPoint
            val result = FeedDataResolver.resolveValue(dataPointVal, feedType, feedData.items, dataVersion)
            // A point whose resolved value is missing or not numeric is dropped instead of being
            // drawn as zero.
            val resultVal = result?.toFloatOrNull() ?: return@mapNotNull null
            val label = pt.label
            when (label.type) {
                "PhraseKey" -> {
                    val labelTextPlaceholder = label.text ?: return@mapNotNull null
                    val formatted = formatText(feedType, labelTextPlaceholder, feedData, dataVersion) ?: ""
                    FeedV2ChartDataItem(formatted, resultVal, isFlag = false)
                }
                "CountryFlag" -> {
                    val flagVariableName = label.flagVariable
                    val flagValue = FeedDataResolver.resolveValue(flagVariableName, feedType, feedData.items, dataVersion)
                    // A flag variable that resolves to an empty string drops the point, because
                    // there is nothing to show as its label.
                    if (flagValue.isEmpty()) null
                    else FeedV2ChartDataItem(flagValue, resultVal, isFlag = true)
                }
                else -> null
            }
        }
        if (mapped.isEmpty()) return null
        // The largest value sets the chart scale; for values 3, 7.5 and 2, maxValue is 7.5.
        val maxValue = mapped.maxOf { it.value }
        return BarChart2(headerTitle = headerText, items = mapped, maxValue = maxValue)
    }

    private fun button(): TileProvider? {
        // Needs both a translatable text payload and an action payload, and both must resolve; the
        // first failure returns null.
        val textPayload = payloads.findByPayloadType(PayloadType.TranslatableText) ?: return null
        val text = formatText(feedType, textPayload, feedData, dataVersion) ?: return null
        headerText = text
        val actionPayload = payloads.findByPayloadType(PayloadType.Action) ?: return null
        val action = actionResolver!!.resolveAction(feedType, actionPayload, feedData.items, dataVersion) ?: return null
        return Button2(label = text, action = action)
    }

    private fun list(): TileProvider {
        // Payloads are ordered by index. An item is kept only if its title text exists, its icon
        // builds and its text formats; an unresolved action still keeps the item, with a null
        // action.
        val listItems = payloads.sortedBy { it.index }.mapNotNull { pl ->
            val data = pl.data!!
            val title = data.listItemText
            if (title == null) return@mapNotNull null
            val iconModel = iconFactory!!.createIcon(feedType, data.listItemIcon, feedData, dataVersion)
            if (iconModel == null) return@mapNotNull null
            val text = formatText(feedType, title, feedData, dataVersion)
            if (text == null) return@mapNotNull null
            val action = actionResolver!!.resolveAction(feedType, data.listItemAction, feedData.items, dataVersion)
            FeedListItem(icon = iconModel, title = text, action = action)
        }
        return ListStaticSection(listItems)
    }

    /**
     * Parses a date-only string in LocalDate's ISO form and converts it with the given extra
     * arguments; any parse failure becomes null.
     */
    private fun parseDate(datePattern: String): DateTimeValue? {
        return try {
            DateViewUtils.toLocalDateTime(LocalDateValue.parse(datePattern), 0, 8)
        } catch (e: Exception) {
            null
        }
    }

    private fun formatDate(dateTime: DateTimeValue?): String {
        if (dateTime == null) return ""
        // Gets the TimeFormatter from the Koin root scope on each call and renders the day
        // followed by the abbreviated month.
        return SettingsScreens3.getKoin().scopeRegistry.rootScope.get<TimeFormatter>().formatter.format("d MMM", null, dateTime)
    }
}
