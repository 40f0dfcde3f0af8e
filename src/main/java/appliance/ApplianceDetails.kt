// Written for the merged lambda app.ui.content.ComposeScreenLambda, with the members its kinds use.

package appliance

/** An appliance's details as the appliance row shows them: its name. */
data class ApplianceDetails(val name: String)
