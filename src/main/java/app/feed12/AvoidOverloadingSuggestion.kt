package app.feed12

/** The suggestion not to overload the appliance: its [title] and [description]. */
data class AvoidOverloadingSuggestion(override val title: String, val description: String) : FeedSuggestion()
