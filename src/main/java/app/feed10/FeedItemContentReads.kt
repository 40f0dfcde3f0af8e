package app.feed10

import app.feed.model.FeedComparisonBarChartValue
import app.feed.model.FeedComparisonBarChartValues
import app.feed.model.FeedItem
import app.feed12.FeedContent

/*
 * What FeedItemContent reads of a feed item's content under the names it gives it (as app.ui10
 * reads the subtitle: the card's header text).
 */

/** The header image's id: its address (blank: no image). */
internal val FeedContent.imageId: String
    get() = imageUrl

/** The headline: the card's title. */
internal val FeedContent.headline: String
    get() = cardTitle

/** The subtitle: the card's header text. */
internal val FeedContent.subtitle: String
    get() = cardHeaderText

/** The description: the card's description. */
internal val FeedContent.details: String
    get() = cardDescription

/** The item's extra values (a comparison chart's values for the comparison feeds). */
internal val FeedContent.values: FeedItem
    get() = additionalInfo

/** The chart's bars. */
internal val FeedComparisonBarChartValues.entries: List<FeedComparisonBarChartValue>
    get() = values

/** The chart's title: its label. */
internal val FeedComparisonBarChartValues.title: String
    get() = chartLabel

/** A bar's axis label. */
internal val FeedComparisonBarChartValue.firstPrice: String
    get() = axisLabel
