/*
 * Setup outcome wrapping a BLEApplianceList, shaped like NewBLEApplianceWithSanityContents.
 */
package app.setup2

data class NewBLEApplianceFound(
    val appliances: BLEApplianceList
):SetupOutcome()
