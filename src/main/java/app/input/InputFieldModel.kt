package app.input

/** A text field of a form: its [value], and [onValueChange] called with each edit. */
data class InputFieldModel(
    val value: String,
    val onValueChange: (String) -> Unit,
)

/** A dialog asking for one text: its [title], its [value], and [onValueChange] called with each edit. */
data class InputDialogModel(
    val title: String,
    val value: String,
    val onValueChange: (String) -> Unit,
)
