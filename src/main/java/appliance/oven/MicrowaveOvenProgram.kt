/*
 * Microwave oven program identified only by its name, as a NamedItem.
 */
package appliance.oven

data class MicrowaveOvenProgram(
    override val name: String,
) : NamedItem
