package resources

/** What an option's button shows: its [id], [title], [subtitle], [suffix] and the images at its start and end. */
data class OptionButtonLabel(
    val id: String,
    val title: String,
    val subtitle: String? = null,
    val suffix: String? = null,
    val startImage: Int? = null,
    val endImage: Int? = null,
)

/** The texts and images of the options of a program, by the option's code. */
interface OptionResources {
    /** The button of the option [code] holding [value] ([selectedValue] where a value is picked from a list). */
    fun getOptionButtonLabel(code: Any?, value: Any?, selectedValue: Any?): OptionButtonLabel
}
