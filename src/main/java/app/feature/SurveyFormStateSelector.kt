/*
 * Returns the view state's form state when its type fits the survey mode, and null otherwise,
 * because the safe casts give null on a mismatch.
 */
package app.feature

import app.feature.model.ApplianceMode
import app.feature.model.SurveyViewState
import surveyform.AssistedCookingFormState
import surveyform.CheckboxFormState
import surveyform.SurveyFormState

internal class SurveyFormStateSelector : (
    ApplianceMode,
    SurveyViewState,
) -> SurveyFormState<*>? {

    override fun invoke(
        surveyType: ApplianceMode,
        viewState: SurveyViewState,
    ): SurveyFormState<*>? =
        when (surveyType) {
            // Assisted cooking expects its own form type, and every other mode expects a checkbox
            // form.
            ApplianceMode.ASSISTED_COOKING_FEEDBACK ->
                viewState.formState() as? AssistedCookingFormState

            else ->
                viewState.formState() as? CheckboxFormState<*>
        }
}
