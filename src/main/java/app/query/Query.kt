package app.query

/** One answer of a content lookup by key: the [text] stored under the key (an address, a label ...). */
data class Query(val text: String?)
