package feed

import app.elneto.CleaningHelpTopic
import viewdata.FeedCard

/** Gives the feed cards of an appliance's help topics and their titles. */
interface FeedProvider {
    fun getFeedCard(action: CleaningHelpTopic): FeedCard?

    fun getFeedTitle(action: CleaningHelpTopic): String
}
