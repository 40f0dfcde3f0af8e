package app.dalvolia.model

/**
 * One page of a filter maintenance guide: its [header], the name of its [image] and the lines of
 * its body ([steps]). [isResetStep] marks the closing page that tells how to reset the filter
 * reminder on the appliance (the last page of the climate appliances' cleaning guides).
 */
data class FilterStep(
    val header: String? = null,
    val image: String? = null,
    val steps: List<String> = emptyList(),
    val isResetStep: Boolean = false,
)
