package helpcontent

/** The illustration of a help sheet; none of its own yet. */
class ApplianceFlag

/** How a help sheet's button is drawn. */
enum class ButtonVariant {
    Default,
}

/**
 * The content of a care help sheet: its [illustration], [title] and [subtitle], its numbered
 * [steps], the programs it offers to start ([routes]), and its button ([variant], [buttonLabel]).
 */
data class ApplianceStateChange(
    val illustration: ApplianceFlag,
    val title: String,
    val subtitle: String,
    val steps: List<Any?>,
    val routes: List<Any?>,
    val variant: ButtonVariant = ButtonVariant.Default,
    val buttonLabel: String = "",
)
