// Written for the merged lambda app.ui.content.ComposeScreenLambda, with the members its kinds use.

package comparison

/** A comparison card: its title and the bar it highlights. */
data class ComparisonData(val title: String, val highlight: Int = -1)
