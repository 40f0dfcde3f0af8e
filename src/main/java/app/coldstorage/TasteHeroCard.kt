/*
 * Hero card content: top bar entries, state texts, principal button and appliance image.
 */
package app.coldstorage

data class TasteHeroCard(
    val topBarItems: ArrayList<*>,
    val state: String,
    val stateDescription: String,
    val hasPrincipalButton: Boolean,
    val principalButtonText: String,
    val applianceImage: String,
    val hasApplianceImage: Boolean
)
