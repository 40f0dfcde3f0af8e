/*
 * Represents a named oven program by implementing NamedItem with only its name.
 */
package appliance.oven

data class StandardOvenProgram(override val name: String) : NamedItem
