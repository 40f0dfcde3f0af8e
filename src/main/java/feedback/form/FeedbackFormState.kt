package feedback.form

import app.feature.model.ApplianceMode
import app.feature.model.ChoiceQuestion
import app.feature.model.FormState
import app.feature.model.SubmitButton
import app.feature.model.SurveyViewState
import app.feature.model.TextField
import feedback.question.CheckboxQuestion
import surveyform.AssistedCookingFormState
import surveyform.SurveyFormState

/**
 * The assisted-cooking feedback survey as its screen shows it: the [title] (and optional
 * [subtitle]), the yes/no [ratingQuestion], the [reasonsQuestion] asked after a "no", the
 * [feedbackField] for free text, the [submitButton], the submission's [formState], the
 * [errorMessage] shown when the submission fails and the survey's [mode].
 */
class FeedbackFormState(
    val title: String,
    val subtitle: String?,
    val ratingQuestion: ChoiceQuestion<FeedbackOption>,
    val reasonsQuestion: CheckboxQuestion,
    val feedbackField: TextField,
    val submitButton: SubmitButton,
    val formState: FormState,
    val errorMessage: String,
    val mode: ApplianceMode,
) : SurveyViewState() {

    /** The answers the form collects: its rating options, reasons and free-text field. */
    private val answers = Answers(this)

    override fun formState(): SurveyFormState<*> = answers

    /** The assisted-cooking form of [state]'s questions. */
    class Answers(val state: FeedbackFormState) : AssistedCookingFormState()
}
