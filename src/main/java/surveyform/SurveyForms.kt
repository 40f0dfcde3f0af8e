package surveyform

/**
 * The answer form of an in-app survey (the survey model is missing; the members
 * are those its callers use): [T] is the kind of its options.
 */
interface SurveyFormState<T>

/** A form of check boxes: an optional [title] over its [options], in order. */
data class CheckboxFormState<T>(
    val title: String? = null,
    val options: List<T> = emptyList(),
) : SurveyFormState<T>

/** The assisted-cooking feedback form (its own form, built by the cooking feedback provider). */
open class AssistedCookingFormState : SurveyFormState<Any?>
