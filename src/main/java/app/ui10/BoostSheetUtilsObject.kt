package app.ui10

import app.feedback5.ButtonClickHandler

/** Callers that name the helpers of BoostSheetUtils.kt through an object reach them here. */
object BoostSheetUtils {
    /** The click handler that a feed item of the given linking type runs (see [app.ui10.linkingActionFor]). */
    fun linkingActionFor(s1: String): ButtonClickHandler = app.ui10.linkingActionFor(s1)
}
