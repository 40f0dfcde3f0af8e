package survey.checkbox

import app.survey.MultipleChoiceReason

/** One check box of the assisted-cooking feedback: its [label], the [reason] it stands for, whether it [isChecked]. */
data class AssistedCookingSurveyCheckboxData(
    val label: String,
    val reason: MultipleChoiceReason,
    val isChecked: Boolean,
)
