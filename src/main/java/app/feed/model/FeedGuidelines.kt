package app.feed.model

import app.api.Keys
import app.internal.StringFormatter

data class FeedGuidelines(val title: String, val content: String) {
    // Title with its dash spelled out as a word, followed by the content
    val fullDescription: String = run {
        val modifiedTitle =
            title.replace("-", " ${StringFormatter.instance.format(Keys.keyOf("readerlabel_to"))} ")

        "$modifiedTitle. $content"
    }
}
