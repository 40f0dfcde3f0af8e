package app.errors

import app.connectivity2.ResourceStrings
import wellbeing.WellbeingPurifierA5A7
import wellbeing.WellbeingPurifierError

/** The message lines an A5/A7 purifier's status card shows under its status (caldatia.PurifierExpandedView). */
object ErrorMessageBuilder {
    /**
     * The description of the [error] shown for [purifier], its placeholders (text keys) filled in
     * order; none without an error. [isRemoteControlEnabled] does not change the text: it only
     * decides whether the error's remote-control call to action is offered.
     */
    fun buildErrorMessages(purifier: WellbeingPurifierA5A7, error: WellbeingPurifierError?, isRemoteControlEnabled: Boolean): List<String> {
        if (error == null) return emptyList()
        val placeholders = error.descriptionPlaceholderValues.map { ResourceStrings.getString(it) }
        return listOf(ResourceStrings.formatString(error.description, *placeholders.toTypedArray()))
    }
}
