package app.feature.model

/** An editable field of a form: its [title] above and its text [field]. */
data class EditableFieldData(
    val title: String,
    val field: TextFieldData,
)
