/*
 * Carries one action's appliance id, optional command handler, notification event, title and text.
 */
package app.automation

data class ActionProperties(
    val applianceId: String?,
    val applianceProperties: CommandHandler? = null,
    val notificationEvent: String? = null,
    val title: String? = null,
    val text: String? = null,
)
