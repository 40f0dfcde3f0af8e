package app.semantics

/** A screen's state as far as its accessibility texts go ([semantics]; app.viewstate.SemanticsLambda sets them). */
data class ScreenState(
    val semantics: SemanticsState? = null,
)
