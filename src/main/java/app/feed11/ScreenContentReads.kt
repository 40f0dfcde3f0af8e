package app.feed11

import app.dispatch.CookerHoodFilter
import app.elneto.WaterHardnessValue
import app.feed7.FeedItem
import app.feed7.FeedListItem
import app.pricing.SafetyInformation
import app.suggestions.model.LormeLixUiModel
import app.care.lormelix.SuggestProgramViewState
import app.ui.components2.ButtonData
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/*
 * What app.feed11's content screens read of their payloads under the names they give them.
 */

/** A field of the feed item's data values (empty: the values have none). */
private fun FeedItem.dataText(name: String): String =
    ((data.values as? JsonObject)?.get(name) as? JsonPrimitive)?.content.orEmpty()

/** The key of the feed item's title (its data's `title`). */
internal val FeedItem.title: String
    get() = dataText("title")

/** The key of the feed item's subtitle (its data's `subtitle`). */
internal val FeedItem.subtitle: String
    get() = dataText("subtitle")

/** The name of the feed item's icon (its data's `iconName`). */
internal val FeedItem.iconName: String
    get() = dataText("iconName")

/** The list item's icon has no description of its own: the row reads its text. */
internal val FeedListItem.iconDescription: String?
    get() = null

/** The filter's used-up share as the ring shows it: the filter interface gives none, so 0. */
internal val CookerHoodFilter.progress: Float
    get() = 0f

/** A button can be pressed while it shows no progress. */
internal val ButtonData.enabled: Boolean
    get() = !progress

/** The buttons carry no icon. */
internal val ButtonData.icon: Int?
    get() = null

/** What pressing the button does. */
internal val ButtonData.onClick: (() -> Unit)?
    get() = action

/** The safety information's title: its description. */
internal val SafetyInformation.title: String
    get() = description

/** The safety information's text: its message. */
internal val SafetyInformation.text: String
    get() = message

/** The suggested program's texts. */
internal val SuggestProgramViewState.program: LormeLixUiModel
    get() = uiModel

/** The suggestion's description: its body. */
internal val LormeLixUiModel.description: String
    get() = body

/** The water hardness option's title: its headline. */
internal val WaterHardnessValue.title: String
    get() = headLine

/** The water hardness option's subtitle: its value's description (null: none). */
internal val WaterHardnessValue.subtitle: String?
    get() = valueDescription

/** The water hardness option's label: its value. */
internal val WaterHardnessValue.label: String
    get() = value
