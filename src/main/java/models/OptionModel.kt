package models

/**
 * An option as a button shows it: its [id], [title] and [subtitle], the option itself ([model]),
 * the [suffix] after its value and the images at its start and end.
 */
data class OptionModel(
    val id: String,
    val title: String,
    val subtitle: String?,
    val model: Any?,
    val suffix: String?,
    val startImage: Int?,
    val endImage: Int?,
)
