/*
 * Setup action holding a list of discovered appliances, possibly empty.
 */
package app.setup2

data class GetDiscoveredAppliancesScreenContents(
    val discoveredAppliances: List<DiscoveredAppliance>
) : SetupAction()
