package wellbeing

/**
 * The companion of [OnOffState]: reads a state from its text form ("ON", "OFF"); anything else,
 * or null, is NotSet.
 */
class OnOffStateCompanion {
    fun fromLabel(label: String?): OnOffState =
        OnOffState.entries.firstOrNull { label != null && OnOffState.stringValueOf(it) == label } ?: OnOffState.NotSet
}
