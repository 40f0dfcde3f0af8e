package app.feedback6

import app.connectivity2.LabelResolver
import survey.SurveyOption

/** The reasons that the survey offers for an option. */
object UserFeedbackCheckboxCompanion {
    /** The reasons of the feedback card that [option] stands for, all unticked. */
    fun optionsFor(labelResolver: LabelResolver, option: SurveyOption): List<UserFeedbackCheckboxData> =
        UserFeedbackCheckboxData(labelResolver, CareUserFeedbackType.valueOf(option.name))
}
