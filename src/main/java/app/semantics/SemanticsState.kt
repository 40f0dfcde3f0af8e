package app.semantics

/**
 * The texts that accessibility services read for a screen's two parts (app.viewstate.SemanticsLambda
 * kinds 0 and 1 set them as content descriptions); null where a part has none.
 */
data class SemanticsState(
    val primaryDescription: String? = null,
    val secondaryDescription: String? = null,
)
