package app.feature.model

// The fields of the assisted-cooking feedback form (cooking.feedback.CookingFeedbackFormProvider
// builds them; the members are those its callers use).

/** A question answered by picking one of its [options]; [id] tells it apart, [title] and [subtitle] are optional. */
data class ChoiceQuestion<T>(
    val id: Int,
    val title: String?,
    val subtitle: String?,
    val options: List<T>,
)

/** Where a survey form's submission is: [IDLE] until it is submitted. */
enum class FormState {
    IDLE,
}

/** The form's submit button, with its [text]. */
data class SubmitButton(val text: String)

/** A free-text field: its [label] above and its [config]. */
data class TextField(val label: String, val config: TextFieldConfig)

/** A text field's [hint] while empty and the [maxLines] it grows to. */
data class TextFieldConfig(val hint: String, val maxLines: Int)
