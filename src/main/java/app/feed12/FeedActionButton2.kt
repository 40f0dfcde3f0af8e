package app.feed12

import app.feed.item.ButtonMode

/** A feed card's action button in the shape that the feed entry builder gives it: what it links ([type]), its [title] and [style]. */
data class FeedActionButton2(
    val type: VoiceAssistantLinkingType,
    val title: String,
    val style: ButtonMode,
)
