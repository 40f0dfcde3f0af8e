package app.filter

/**
 * One choice of an air conditioner's setting list (a mode, a fan speed), in the shape the climate
 * state builder makes: the [item] chosen, its text and description, an optional
 * [image], and whether it is selected.
 */
data class CleaningOption3(
    val item: Any?,
    val text: Any?,
    val description: Any?,
    val image: String? = null,
    var isSelected: Boolean,
)
