package model

/** One suggestion of a text field's suggestion list; the list keeps one per [key] (the member its callers read). */
data class Suggestion(val key: String)
