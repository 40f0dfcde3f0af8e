/*
 * Display state for an option card; by default the text is empty, there is no content description,
 * and the card is disabled and undimmed.
 */
package app.appliance21

data class OvenOptionCardState(
    val text: String = "",
    val textContentDescription: String? = null,
    val isEnabled: Boolean = false,
    val isIconDimmed: Boolean = false
)
