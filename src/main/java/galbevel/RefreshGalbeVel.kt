package galbevel

import app.feed3.FeedAction
import voicestate.AlexaLinkSettings
import voicestate.LinkedServices

/**
 * The linked services list (opened from it, EntryPoint.LINKED_SERVICES) is to show the Alexa link
 * as it now stands: the services [galbeVel] and the Alexa link [alexa].
 */
data class RefreshGalbeVel(val galbeVel: LinkedServices, val alexa: AlexaLinkSettings) : FeedAction()
