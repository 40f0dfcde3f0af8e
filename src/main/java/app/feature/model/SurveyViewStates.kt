package app.feature.model

import app.survey.FeedbackTopic
import app.survey2.RatingAnswer
import surveyform.CheckboxFormState
import surveyform.SurveyFormState

// The in-app survey states that app.feature.SurveyViewStateFactory builds (the
// members are those its callers use). The submit button and the submission state are the ones of
// the assisted-cooking form (FeedbackFormFields.kt).

/** A survey's submit button, with its text. */
typealias ButtonData = SubmitButton

/** Where a survey's submission is: IDLE until it is submitted. */
typealias SubmitState = FormState

/** A free-text field's [placeholder] while empty and the [maxLines] it grows to. */
data class TextInputConfig(val placeholder: String, val maxLines: Int)

/** A free-text field: its [label] above and its [config]. */
data class TextInputData(val label: String, val config: TextInputConfig)

/** One step of a survey's rating row: the [answer] it gives and its [label]. */
data class RatingOption(val answer: RatingAnswer, val label: String)

/**
 * A survey's rating row: the [labelText] at its unhappy end, the [headerText] at its happy end,
 * the rating it starts at ([initialRating]) and its [ratingOptions], in order.
 */
data class RatingData(
    val labelText: String,
    val headerText: String,
    val initialRating: Int,
    val ratingOptions: List<RatingOption>,
)

/**
 * The filter survey: [title] and [body] (the discount offered), the check boxes under
 * [checkboxSectionTitle] ([formState]), the free-text field, the submit button, the submission's
 * [submitState] and the message shown when it fails.
 */
data class FilterSurveyViewState(
    val title: String,
    val body: String,
    val checkboxSectionTitle: String,
    val subtitle: String?,
    val formState: CheckboxFormState<*>,
    val feedbackTextConfig: TextInputData,
    val submitConfig: ButtonData,
    val submitState: SubmitState,
    val submitErrorMessage: String,
    val surveyType: ApplianceMode,
) : SurveyViewState() {
    override fun formState(): SurveyFormState<*> = formState
}

/**
 * The recipe optimiser survey: the [heading] question and [message], the rating row, the check
 * boxes ([formState]), the free-text field, the submit button, the submission's [submitState] and
 * the message shown when it fails.
 */
data class FeedItem(
    val heading: String,
    val message: String,
    val ratingConfig: RatingData,
    val formState: CheckboxFormState<*>,
    val feedbackTextConfig: TextInputData,
    val submitConfig: ButtonData,
    val submitState: SubmitState,
    val submitErrorMessage: String,
    val surveyType: ApplianceMode,
) : SurveyViewState() {
    override fun formState(): SurveyFormState<*> = formState
}

/** The love survey: as [FeedItem] without a message; its type is LOVE_SURVEY. */
data class SurveyViewState2(
    val heading: String,
    val ratingConfig: RatingData,
    val formState: CheckboxFormState<*>,
    val feedbackTextConfig: TextInputData,
    val submitConfig: ButtonData,
    val submitState: SubmitState,
    val submitErrorMessage: String,
    val surveyType: ApplianceMode = ApplianceMode.LOVE_SURVEY,
) : SurveyViewState() {
    override fun formState(): SurveyFormState<*> = formState
}

/**
 * The topic lists of the surveys, typed: the tree's FeedbackTopic hands them out through static
 * getters of raw lists (app.feature.SurveyViewStateFactory reads them under FeedbackTopic's name).
 */
object SurveyTopics {
    @Suppress("UNCHECKED_CAST")
    val filterSurveyOptions: List<FeedbackTopic>
        get() = FeedbackTopic.getFilterSurveyOptions() as List<FeedbackTopic>

    @Suppress("UNCHECKED_CAST")
    val garnoRiaSurveyOptions: List<FeedbackTopic>
        get() = FeedbackTopic.getGarnoRiaSurveyOptions() as List<FeedbackTopic>

    @Suppress("UNCHECKED_CAST")
    val loveSurveyOptions: List<FeedbackTopic>
        get() = FeedbackTopic.getLoveSurveyOptions() as List<FeedbackTopic>
}
