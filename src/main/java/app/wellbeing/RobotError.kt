package app.wellbeing

import app.api.TextKey
import app.connectivity2.LabelResolver

/** An error a robot vacuum reports, by its [code]. */
data class RobotError(val code: String?) {
    /** The text key of the error's message: the code itself (README: placeholders); null without a code. */
    fun textKey(): TextKey? = code?.let { LabelResolver.textKey(it) }
}
