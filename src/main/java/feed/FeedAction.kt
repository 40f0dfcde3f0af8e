package feed

import app.navigation7.NavigationAction

/** What the user does on a feed card, handed to the card's action handler. */
interface FeedAction

/** A tap on a card's button, which leads to [action] (nowhere when null). */
data class ClickAction(val action: NavigationAction?) : FeedAction
