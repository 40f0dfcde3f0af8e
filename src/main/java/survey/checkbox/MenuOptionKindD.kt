package survey.checkbox

import app.survey.SurveyOption

/**
 * One checkbox entry of a survey: it stands for a [SurveyOption], which is what is sent when the
 * box is ticked.
 */
interface MenuOptionKindD {
    fun getOption(): SurveyOption
}
