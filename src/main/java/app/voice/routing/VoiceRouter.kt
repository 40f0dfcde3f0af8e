package app.voice.routing

import app.appliance.ApplianceComponentProvider
import app.appliance.model.Appliance
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * What the feed's voice-assistant cards read: the appliance a card is about, from the app's
 * appliance list, and the icon of a voice reminder.
 */
class VoiceRouter : KoinComponent {

    private val components: ApplianceComponentProvider by inject()

    /** The appliance with [id] in the app's appliance list; null when it is not there. */
    fun findAppliance(id: String): Appliance? =
        components.component().applianceModule.listState.findAppliance(id)

    /** The icon of a voice reminder card ([remindGroup] is its notification type): the voice assistant's. */
    @Suppress("UNUSED_PARAMETER")
    fun voiceIcon(remindGroup: String): String = "iconGoogleAssistant"
}
