package tracking

/** The settings chosen ([selections], name to value) as one entry of a log's parameters. */
fun selectionsEntry(selections: Map<String, String>): Pair<String, Any?> = "SELECTIONS" to selections
