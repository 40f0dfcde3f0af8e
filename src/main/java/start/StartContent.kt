package start

/** The start screen of the flows; [kind] is the start's (21). */
data class StartContent(val kind: Int)
