/*
 * Maps a survey answer to the follow-up question shown for it, read from resource strings and
 * chosen per survey mode. Assisted cooking feedback reads thumb answers, and only a thumb-down
 * gets a question. Every other mode reads the rating answers. An empty string is returned for a
 * thumb-up and whenever the answer kind does not belong to the mode, for example a ThumbAnswer
 * passed with a rating survey.
 */
package app.feature

import app.api.Keys
import app.connectivity2.ResourceStrings
import app.feature.model.ApplianceMode
import app.survey2.RatingAnswer
import app.survey2.SurveyAnswer
import app.survey2.ThumbAnswer

internal class SurveyQuestionSelector : (
    SurveyAnswer,
    ApplianceMode,
) -> String {

    override fun invoke(
        status: SurveyAnswer,
        surveyType: ApplianceMode,
    ): String =
        when (surveyType) {

            ApplianceMode.ASSISTED_COOKING_FEEDBACK ->
                when (status) {
                    ThumbAnswer.THUMB_UP -> ""

                    ThumbAnswer.THUMB_DOWN ->
                        ResourceStrings.getString(Keys.of("Survey_WhyNo_Q"))

                    else -> ""
                }

            else ->
                when (status) {
                    // The two unhappy ratings share one question and the two happy ratings share
                    // another, so five ratings yield three distinct texts.
                    RatingAnswer.VERY_UNHAPPY ->
                        ResourceStrings.getString(Keys.of("Survey_UnHappyWith_Q"))

                    RatingAnswer.UNHAPPY ->
                        ResourceStrings.getString(Keys.of("Survey_UnHappyWith_Q"))

                    RatingAnswer.NEUTRAL ->
                        ResourceStrings.getString(Keys.of("Survey_Improve_Q"))

                    RatingAnswer.HAPPY ->
                        ResourceStrings.getString(Keys.of("Survey_HappyWith_Q"))

                    RatingAnswer.VERY_HAPPY ->
                        ResourceStrings.getString(Keys.of("Survey_HappyWith_Q"))

                    else -> ""
                }
        }
}
