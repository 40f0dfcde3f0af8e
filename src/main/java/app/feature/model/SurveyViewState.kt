package app.feature.model

import surveyform.SurveyFormState

/**
 * What an in-app survey screen shows: each kind of survey is a subclass;
 * [formState] is the form whose answers it collects (null where it has none).
 */
abstract class SurveyViewState {
    abstract fun formState(): SurveyFormState<*>?
}
