package app.elneto

/**
 * The resource data class for default extra rinse tabs screen.
 *
 * @param optionTitle the title of the default extra rinse option.
 * @param optionDescription the description of the default extra rinse option.
 */
data class DefaultExtraRinseTabsResourceData(
	val optionTitle: String,
	val optionDescription: String,
)
