/*
 * Builds the initial view state for a survey screen from the survey mode. Filter, recipe optimizer
 * and love surveys are put together here from resource strings, a checkbox topic list with nothing
 * selected, a two-line free-text field, a submit button in the idle state and a save-failure
 * message. The two rating surveys also start at rating 1, with options from SatisfactionOptions.
 * Assisted cooking feedback is handed to the injected provider instead. Strings are looked up each
 * time the factory is invoked, so every call builds a fresh state from the resources as they are
 * at that moment.
 */
package app.feature

import app.api.Keys
import app.connectivity2.LabelResolver
import app.connectivity2.ResourceStrings
import app.feature.model.ApplianceMode
import app.feature.model.ButtonData
import app.feature.model.FeedItem
import app.feature.model.FilterSurveyViewState
import app.feature.model.RatingData
import app.feature.model.SubmitState
import app.feature.model.SurveyViewState
import app.feature.model.SurveyViewState2
import app.feature.model.TextInputConfig
import app.feature.model.TextInputData
import app.ui10.SatisfactionOptions
import app.ui10.labelKey
import cooking.feedback.CookingFeedbackFormProvider
import surveyform.CheckboxFormState
import survey.checkbox.InAppSurveyCheckboxItemData
import app.feature.model.SurveyTopics as FeedbackTopic

/**
 * strings formats text that takes arguments and builds the rating options, while plain texts come
 * straight from ResourceStrings; fallback supplies the whole assisted cooking state.
 */
internal class SurveyViewStateFactory(
    private val strings: LabelResolver,
    private val fallback: CookingFeedbackFormProvider,
) : (ApplianceMode, String) -> SurveyViewState {

    /**
     * discountPercent is used only by the filter survey, where it is inserted into the body text,
     * and the other modes ignore it. The when has no else branch, so adding an ApplianceMode value
     * stops this from compiling until the new value gets its own branch here.
     */
    override fun invoke(
        surveyType: ApplianceMode,
        discountPercent: String,
    ): SurveyViewState =
        when (surveyType) {

            // The filter survey has no rating and a null subtitle. Its body is formatted with the
            // discount: a discountPercent of "10" is passed as the single argument of
            // Feed_FilterSurvey_Body. Its topics come from filterSurveyOptions under a select-all
            // section title.
            ApplianceMode.FILTER ->
                FilterSurveyViewState(
                    title =
                        ResourceStrings.getString(Keys.of("Feed_FilterSurvey_Title")),
                    body =
                        strings.getFormattedString(
                            Keys.of("Feed_FilterSurvey_Body"),
                            discountPercent,
                        ),
                    checkboxSectionTitle =
                        ResourceStrings.getString(Keys.of("Survey_SelectAll")),
                    subtitle = null,
                    formState =
                        CheckboxFormState(
                            options = FeedbackTopic.filterSurveyOptions.map {
                                // Each topic becomes one checkbox, labelled through its labelKey,
                                // with the topic itself kept as item. List order sets the order of
                                // the checkboxes.
                                InAppSurveyCheckboxItemData(
                                    label = ResourceStrings.getString(it.labelKey),
                                    item = it,
                                    isSelected = false,
                                )
                            }
                        ),
                    feedbackTextConfig =
                        TextInputData(
                            label =
                                ResourceStrings.getString(Keys.of("MoreFeedback_Label")),
                            config = TextInputConfig(
                                placeholder =
                                    ResourceStrings.getString(Keys.of("Form_AddThoughts_Hint")),
                                maxLines = 2
                            )
                        ),
                    submitConfig =
                        ButtonData(
                            text =
                                ResourceStrings.getString(Keys.of("Submit_Button"))
                        ),
                    submitState = SubmitState.IDLE,
                    submitErrorMessage =
                        ResourceStrings.getString(Keys.of("snackbar_save_failed")),
                    surveyType = ApplianceMode.FILTER,
                )

            // The recipe optimizer survey combines a heading and message with a rating and a
            // checkbox form. The rating takes the unhappy header as labelText and the happy header
            // as headerText. The checkbox title reuses the happy-with question that
            // SurveyQuestionSelector returns for happy ratings.
            ApplianceMode.RECIPE_OPTIMIZER ->
                FeedItem(
                    heading =
                        ResourceStrings.getString(Keys.of("Survey_RecipeImport_Q")),
                    message =
                        ResourceStrings.getString(Keys.of("Survey_HowToImprove_Body")),
                    ratingConfig =
                        RatingData(
                            labelText =
                                ResourceStrings.getString(Keys.of("Survey_Unhappy_Header")),
                            headerText =
                                ResourceStrings.getString(Keys.of("Survey_Happy_Header")),
                            initialRating = 1,
                            ratingOptions =
                                SatisfactionOptions.buildOptions(strings),
                        ),
                    formState =
                        CheckboxFormState(
                            title =
                                ResourceStrings.getString(Keys.of("Survey_HappyWith_Q")),
                            options = FeedbackTopic.garnoRiaSurveyOptions.map {
                                // All recipe optimiser options start unselected, in the order
                                // given by FeedbackTopic.garnoRiaSurveyOptions.
                                InAppSurveyCheckboxItemData(
                                    label = ResourceStrings.getString(it.labelKey),
                                    item = it,
                                    isSelected = false,
                                )
                            }
                        ),
                    feedbackTextConfig =
                        TextInputData(
                            label =
                                ResourceStrings.getString(Keys.of("MoreFeedback_Label")),
                            config = TextInputConfig(
                                placeholder =
                                    ResourceStrings.getString(Keys.of("Form_AddThoughts_Hint")),
                                maxLines = 2
                            )
                        ),
                    submitConfig =
                        ButtonData(
                            text =
                                ResourceStrings.getString(Keys.of("Submit_Button"))
                        ),
                    submitState = SubmitState.IDLE,
                    submitErrorMessage =
                        ResourceStrings.getString(Keys.of("snackbar_save_failed")),
                    surveyType = ApplianceMode.RECIPE_OPTIMIZER,
                )

            // The love survey uses the same rating and form layout as the recipe optimizer but has
            // no message and passes no surveyType argument.
            ApplianceMode.LOVE_SURVEY ->
                SurveyViewState2(
                    heading =
                        ResourceStrings.getString(Keys.of("Survey_HappyWithApp_Q")),
                    ratingConfig =
                        RatingData(
                            labelText =
                                ResourceStrings.getString(Keys.of("Survey_Unhappy_Header")),
                            headerText =
                                ResourceStrings.getString(Keys.of("Survey_Happy_Header")),
                            initialRating = 1,
                            ratingOptions =
                                SatisfactionOptions.buildOptions(strings),
                        ),
                    formState =
                        CheckboxFormState(
                            title =
                                ResourceStrings.getString(Keys.of("Survey_HappyWith_Q")),
                            options = FeedbackTopic.loveSurveyOptions.map {
                                // Love survey topics come from loveSurveyOptions and, like the
                                // other lists, all start unselected.
                                InAppSurveyCheckboxItemData(
                                    label = ResourceStrings.getString(it.labelKey),
                                    item = it,
                                    isSelected = false,
                                )
                            }
                        ),
                    feedbackTextConfig =
                        TextInputData(
                            label =
                                ResourceStrings.getString(Keys.of("MoreFeedback_Label")),
                            config = TextInputConfig(
                                placeholder =
                                    ResourceStrings.getString(Keys.of("Form_AddThoughts_Hint")),
                                maxLines = 2
                            )
                        ),
                    submitConfig =
                        ButtonData(
                            text =
                                ResourceStrings.getString(Keys.of("Submit_Button"))
                        ),
                    submitState = SubmitState.IDLE,
                    submitErrorMessage =
                        ResourceStrings.getString(Keys.of("snackbar_save_failed")),
                )

            // The provider is invoked on every call and its result is cast to SurveyViewState.
            // Neither discountPercent nor strings takes part in this branch.
            ApplianceMode.ASSISTED_COOKING_FEEDBACK ->
                fallback() as SurveyViewState

        }
}
