package feedback.question

import survey.checkbox.AssistedCookingSurveyCheckboxData

/** A question answered by ticking any of its [options], under its [title]. */
data class CheckboxQuestion(val title: String, val options: List<AssistedCookingSurveyCheckboxData>)
