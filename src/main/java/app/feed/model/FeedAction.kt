package app.feed.model

/** What a care card's button does. */
enum class FeedActionType { CYCLE_PERSONALIZATION_SAVE_DEFAULT, WEIGHT_GUIDE, DO_NOT_SHOW_OVERLOADING }

/** How a care card's button looks. */
enum class FeedActionStyle { PRIMARY, SECONDARY, TEXT }

/** A care card's button: what it does, its [title] and its look. */
data class FeedAction(val type: FeedActionType, val title: String, val style: FeedActionStyle)
