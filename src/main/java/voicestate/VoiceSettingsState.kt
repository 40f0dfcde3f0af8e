package voicestate

import alexa.LinkingStarted
import alexa.LinkStatus
import app.care.debugmenu.AppState
import app.navigation12.VoiceProvider
import navigation.EntryPoint

/**
 * What the Alexa link steps (alexa.handleLinkAccount) read of the app's state: the Alexa link
 * ([alexa]: its configuration, whether a link call is under way), the user's country, the voice
 * services the account can link ([galbeVel]) and where the screen was opened from ([entry]).
 * [of] builds it from the store's AppState.
 */
data class VoiceSettingsState(
    val alexa: AlexaLinkSettings,
    val user: VoiceUser,
    val galbeVel: LinkedServices,
    val entry: VoiceEntry,
) {
    companion object {
        /** The link steps' view of [state]: its alexaState, the session's country, the assistants of VoiceProvider. */
        @JvmStatic
        fun of(state: AppState, source: EntryPoint? = null): VoiceSettingsState {
            val link = state.alexaState
            return VoiceSettingsState(
                alexa = AlexaLinkSettings(
                    appUrl = link.appUrl,
                    lwaFallbackUrl = link.lwaFallbackUrl,
                    skillId = link.skillId,
                    isLinkInProgress = link.pending == LinkingStarted,
                    isLinked = link.isLinked,
                ),
                user = VoiceUser(VoiceProfile(state.coreState.session.country)),
                galbeVel = LinkedServices(VoiceProvider.entries.map { LinkedService(it) }),
                entry = VoiceEntry(VoiceEntryArgs(source)),
            )
        }
    }
}

/**
 * The Alexa link as the steps read it. [authorization] is an authorization that the Alexa app asked
 * of this app (app-to-app); the store keeps none, so it is null.
 */
data class AlexaLinkSettings(
    val appUrl: String = "",
    val lwaFallbackUrl: String = "",
    val skillId: String = "",
    val isLinkInProgress: Boolean = false,
    val isLinked: Boolean = false,
    val authorization: LinkAuthorization? = null,
)

/** An authorization request of the Alexa app: its code, where to send the answer, and its client. */
data class LinkAuthorization(val code: String, val redirectUri: String, val clientId: String, val state: String = "")

data class VoiceUser(val profile: VoiceProfile)

data class VoiceProfile(val country: app.country.Country?)

/** The voice services the account can link, one per assistant. */
data class LinkedServices(val items: List<LinkedService>)

data class LinkedService(val provider: VoiceProvider)

data class VoiceEntry(val args: VoiceEntryArgs)

/** Where the voice screens were opened from (null: the settings). */
data class VoiceEntryArgs(val source: EntryPoint?)
