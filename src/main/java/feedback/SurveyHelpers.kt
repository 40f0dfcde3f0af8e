package feedback

import app.api.Keys
import app.connectivity2.LabelResolver
import survey.SurveyOption

/** Texts of the care feedback survey. */
object SurveyHelpers {
    /** The label of [option] (its key is its name). */
    fun labelFor(labelResolver: LabelResolver, option: SurveyOption): String =
        labelResolver.getString(Keys.keyOf(option.name))
}
