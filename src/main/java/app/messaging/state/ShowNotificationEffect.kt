/*
 * Effect carrying a message to display, with its appliance, which may be null.
 */
package app.messaging.state

import app.appliance.model.Appliance
import app.wellbeing.reducer.CareStoreEffect
import messages.Message

data class ShowNotificationEffect(
    @JvmField val message: Message,
    val appliance: Appliance?
) : CareStoreEffect
