package app.feed12

/** The suggestion of the delicates program: its [title], [description] and [icon] (a drawable name). */
data class DelicatesProgramSuggestion(
    override val title: String,
    val description: String,
    val icon: String,
) : FeedSuggestion()
