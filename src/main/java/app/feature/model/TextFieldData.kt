package app.feature.model

/** A text field's content: the [hint] shown while it is empty and its current [value]. */
data class TextFieldData(
    val hint: String,
    val value: String,
)
