package survey.checkbox

/**
 * One check box of an in-app survey (the filter, recipe optimiser and love surveys,
 * app.feature.SurveyViewStateFactory): its [label], the topic [item] it stands for and whether it
 * [isSelected].
 */
data class InAppSurveyCheckboxItemData<T>(
    val label: String,
    val item: T,
    val isSelected: Boolean,
)
