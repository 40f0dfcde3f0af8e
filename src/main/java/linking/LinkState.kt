package linking

/** The state of an account linking: the code of a linking under way ("" for none). */
data class LinkState(val linkCode: String = "")
