package app.voice.alexa

import alexa.LinkStatus

/** The Alexa entry of the voice settings: the account-linking state from the app store. */
data class AlexaSettings(val alexaState: LinkStatus = LinkStatus())
