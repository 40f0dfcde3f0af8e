/*
 * Carries the linked voice services screen's texts, icon resources and link flags, grouped for
 * Google, Alexa and other services, as typed screen content.
 */
package voice

import app.onboarding.ScreenId

/** The voice assistants screen: the Google and Alexa parts, and the other services. */
class VoiceAssistantsContent(
    val voiceAssistantsHeader: String?,
    val voiceAssistantsBody: String?,
    val googleIconResource: Int,
    val googleHeader: String?,
    val googleBody: String?,
    val googleButtonTitle: String?,
    val isGoogleLinked: Boolean,
    val googleLinkUrl: String?,
    val alexaIconResource: Int,
    val alexaHeader: String?,
    val alexaBody: String?,
    val alexaButtonTitle: String?,
    val isAlexaLinking: Boolean,
    val alexaState: Any?,
    val otherServicesHeader: String?,
    val otherServices: List<Any?>,
) : factory.TypedContent {
    /**
     * Tags this content as the linked services screen, whatever its fields hold.
     */
    override val screenType: ScreenId get() = ScreenId.LINKED_SERVICES
}
