package wellbeing

/**
 * The two wire forms of an [OnOffState] as Kotlin properties: its text form ("ON", "OFF") and its
 * digit form ("1", "0"); both are null for NotSet. EnumValueLookup matches reported values
 * against them.
 */
val OnOffState.label: String?
    get() = OnOffState.stringValueOf(this)

val OnOffState.code: String?
    get() = OnOffState.numericValueOf(this)
