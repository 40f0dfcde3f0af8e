// Written for the merged lambda app.ui.content.ComposeScreenLambda, with the members its kinds use.

package careguide

/** One step of a care guide: its title and text. */
data class CareStep(val title: String, val text: String = "")

/** A care guide: its steps. */
data class CareGuide(val steps: List<CareStep> = emptyList())
