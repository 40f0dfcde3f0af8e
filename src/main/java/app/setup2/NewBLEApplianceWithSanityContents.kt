/*
 * Setup outcome wrapping a BLEApplianceList, shaped like NewBLEApplianceFound.
 */
package app.setup2

data class NewBLEApplianceWithSanityContents(
    val appliances: BLEApplianceList
):SetupOutcome()
