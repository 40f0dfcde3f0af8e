/*
 * Carries just a name to satisfy NamedItem, with no other program data.
 */
package appliance.oven

data class UnknownOvenProgram(
	override val name: String
) : NamedItem
