package app.ui11

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import app.connectivity2.AbbreviatedString
import app.feed12.ExtendedDescription
import app.feed12.FeedContent
import app.feed12.FeedContentListItem
import app.feed12.FeedExtendedContentListItem
import app.feed12.OrderedContentItem
import app.feed5.FeedTimeFormatter
import cards.CardStyle

// The feed card's parts (FeedUi.kt) under the names it gives them.

/** The title over the card's details. */
val ExtendedDescription.detailsTitle: String?
    get() = listItemHeaderText

/** The card's detail rows. */
val ExtendedDescription.detailItems: List<FeedContentListItem>
    get() = contentListItem

/** The card's text: its intro. */
val ExtendedDescription.body: String
    get() = headerText

/** The card's second text, under the intro. */
val ExtendedDescription.secondaryBody: String?
    get() = bodyContent

/** The card's list rows. */
val ExtendedDescription.listItems: List<OrderedContentItem>
    get() = orderedContentList

/** The card's footer. */
val ExtendedDescription.footerText: String
    get() = footerMessage

/** The card's label beside its icon: its header text. */
val FeedContent.label: String
    get() = cardHeaderText

/** When the card's item was made (UTC). */
val FeedContent.timestamp: String
    get() = createdAtUTC

/** When [utc] was, relative to now (see [FeedTimeFormatter.formatFeedStatus]). */
internal fun FeedTimeFormatter.format(utc: String): AbbreviatedString = formatFeedStatus(utc)

/** The readable form of the relative time. */
val AbbreviatedString.text: String
    get() = readable

/** The painter of the drawable [id]. */
@Composable
fun ImageResources.painterFor(id: Int): Painter = painter(id)

/** Finds the drawables of the feed's icon names. */
object IconResolver {
    /** The id of the drawable named [name]. */
    fun resolve(name: String): Int = name.resolveDrawableId()
}

/** A card drawn as [buttonParams] says, holding [content]. */
@Composable
fun ButtonBar(modifier: Modifier = Modifier, buttonParams: CardStyle, content: @Composable ColumnScope.() -> Unit) {
    buttons.ButtonBar(modifier = modifier, params = buttonParams, content = content)
}

/** The rows of a card's details; rows that carry a text (feed list rows) show it. */
@Composable
fun DetailsList(items: List<Any?>) {
    Column {
        items.filterIsInstance<FeedExtendedContentListItem>().forEach { AppText(text = it.text) }
    }
}

/** An icon: [photoId] through [colorFilter], read as [description]. */
@Composable
fun IconView(modifier: Modifier = Modifier, photoId: Painter, description: String? = null, colorFilter: ColorFilter? = null) {
    Image(painter = photoId, contentDescription = description, modifier = modifier, colorFilter = colorFilter)
}

/** [AppText] in the text style [theme]. */
@Composable
fun AppText(
    modifier: Modifier = Modifier,
    text: String,
    theme: TextStyle,
    color: Color = Color.Unspecified,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
) {
    AppText(modifier = modifier, text = text, style = theme, color = color, maxLines = maxLines, overflow = overflow)
}
