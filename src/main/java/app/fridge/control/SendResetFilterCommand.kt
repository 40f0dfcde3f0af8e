/*
 * Action to reset a filter type, flagging whether the reset came from a guide.
 */
package app.fridge.control

import app.coldstorage.FilterMedium

data class SendResetFilterCommand(
    val filterType: FilterMedium,
    val isResetFilterFromGuide: Boolean
) : ApplianceAction()
