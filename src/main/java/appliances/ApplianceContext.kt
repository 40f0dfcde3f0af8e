// Written for the merged lambda app.account.ComposeScreenLambda, with the members its kinds use.

package appliances

/** The appliance a screen is drawn for, as far as its branding goes. */
class ApplianceContext(val branding: ApplianceBranding)

/** The brand's [logo] (a drawable id; 0 when there is none). */
data class ApplianceBranding(val logo: Int)
